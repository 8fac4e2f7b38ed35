/*
 * Parses the company's plan from the backend's JSON into its name, type, platform, next billing
 * date and three usage limits. Each is exposed through a getter, and a missing part becomes a
 * default or null rather than an error.
 */
package billing

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The company's plan as the backend keeps it: its kind, its billing and its limits. */
class SubscriptionPlan(
    val name: String,
    val type: String,
    val platform: String?,
    private val nextBillingDate: Date?,
    private val entries: SubscriptionUsage?,
    private val customFields: SubscriptionUsage?,
    private val userLicenses: SubscriptionUsage?
) {
    fun entryUsage(): SubscriptionUsage? = entries
    fun customFieldUsage(): SubscriptionUsage? = customFields
    fun userLicenseUsage(): SubscriptionUsage? = userLicenses
    fun nextBillingDate(): Date? = nextBillingDate

    companion object {
        /**
         * Missing name and type default to "Free" and "free"; an empty or null platform becomes
         * null.
         */
        fun fromJson(json: JSONObject): SubscriptionPlan = SubscriptionPlan(
            name = json.optString("name", "Free"),
            type = json.optString("type", "free"),
            platform = json.optString("platform").takeIf { !json.isNull("platform") && it.isNotEmpty() },
            nextBillingDate = json.optString("next_billing_date").takeIf { !json.isNull("next_billing_date") }?.let {
                // Read as UTC with milliseconds and a literal Z. Text in any other shape gives
                // null instead of throwing, and a missing usage object leaves that usage null.
                runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it) }.getOrNull()
            },
            entries = SubscriptionUsage.fromJson(json.optJSONObject("entries")),
            customFields = SubscriptionUsage.fromJson(json.optJSONObject("custom_fields")),
            userLicenses = SubscriptionUsage.fromJson(json.optJSONObject("user_licenses"))
        )
    }
}
