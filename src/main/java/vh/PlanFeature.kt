/*
 * Each constant carries its display title and the text for the free, advanced and ultra plans, and
 * valueFor picks one of the three by plan.
 */
package vh

import subscription.SubscriptionInfo

/** A row of the plan comparison: what each plan gives; null where a plan lacks the feature. */
enum class PlanFeature(val title: String, private val free: String?, private val advanced: String?, private val ultra: String?) {
    entriesLimit("Entries", "100", "2,000", "Unlimited"),
    customFieldsLimit("Custom fields", "1", "10", "Unlimited"),
    customQRLabels("Custom QR labels", null, "Yes", "Yes"),
    multiUserAccess("Multi-user access", null, "3+", "5+"),
    stockAlerts("Low stock alerts", null, "Yes", "Yes"),
    reporting("Reporting", null, "Yes", "Yes"),
    customLogoAndColors("Custom logo and colors", null, "Yes", "Yes"),
    fileAttachments("File attachments", null, null, "Yes"),
    apiAccess("API access", null, null, "Yes"),
    trainingSession("Training session", null, null, "Yes");

    /** What [plan] gives; plans other than Advanced and Ultra get the free plan's share. */
    fun valueFor(plan: SubscriptionInfo): String? = when (plan) {
        // advanced and itunesAdvanced read the same column, so fileAttachments gives null for
        // either.
        SubscriptionInfo.advanced, SubscriptionInfo.itunesAdvanced -> advanced
        // Any plan not matched above reads the free column: entriesLimit gives 100 for it and
        // stockAlerts gives null.
        SubscriptionInfo.ultra -> ultra
        else -> free
    }
}
