/*
 * Wraps a plan name in Plan, whose checks are plain text tests on that name, and builds the https
 * upgrade link with the plan, locale and campaign as query parameters.
 */
package aj

import android.net.Uri

/** What the account's plan allows, read from the plan's name, and where it is upgraded. */
object SubscriptionUtils {
    const val FREE = "free"

    class Plan(val name: String) {
        /**
         * A case-blind substring test, so "Enterprise Plus" counts, while isFreeUser needs exactly
         * "free", so "Free" does not.
         */
        val isEnterpriseUser get() = name.contains("enterprise", ignoreCase = true)
        fun isFreeUser() = name == FREE
    }

    fun subscriptionInfo(plan: String) = Plan(plan)
    fun toPlan(plan: String) = Plan(plan)

    /** The upgrade page for the plan, with the campaign's tracking parameters. */
    fun buildUpgradeUrl(plan: String, host: String, path: String, locale: String, source: String, campaign: String): String =
        Uri.Builder().scheme("https").authority(host).path(path)
            .appendQueryParameter("plan", plan)
            .appendQueryParameter("locale", locale)
            .appendQueryParameter("utm_source", source)
            .appendQueryParameter("utm_campaign", campaign)
            .build().toString()
}
