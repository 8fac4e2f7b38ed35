/*
 * trackEvent turns Properties into a Bundle and logs it under the given event name, while
 * trackPresentation and track log fixed shapes. Enum properties go in by their constant name,
 * strings as given and valid as a boolean, each under a lower-case key. No check is made here: any
 * string is accepted as an event name.
 */
package vi

import android.os.Bundle

/**
 * Named events with their properties, logged through analytics.Analytics. Event names are the
 * constants of [Event] and [AnalyticsEvent]; callers hand them on to the trackers as they are.
 */
object AnalyticsTracker {

    /**
     * Each value is the exact string logged, the same as its constant's name.
     */
    object Event {
        const val bulkExport = "bulkExport"
        const val exportedNode = "exportedNode"
        const val deviceLimitReached = "deviceLimitReached"
        const val signOutDevice = "signOutDevice"
        const val viewSubscriptionExpirationScreen = "viewSubscriptionExpirationScreen"
        const val pushPrePrompt = "pushPrePrompt"
        const val viewedScanToSearch = "viewedScanToSearch"
        const val updatedUserProfile = "updatedUserProfile"
        const val updatedCompanyProfile = "updatedCompanyProfile"
        const val invitedUser = "invitedUser"
        const val removedAlert = "removedAlert"
        const val viewUpsell = "viewUpsell"
        const val viewedUpsellPopup = "viewedUpsellPopup"
        const val startUpdateQuantity = "startUpdateQuantity"
        const val updatedQuantity = "updatedQuantity"
        const val cancelUpdateQuantity = "cancelUpdateQuantity"
        const val updateQuantityError = "updateQuantityError"
    }

    object AnalyticsEvent {
        const val viewPlans = "viewPlans"
        const val viewStartTrialPopup = "viewStartTrialPopup"
    }

    /** An event's properties; those left null are not sent. */
    class Properties(
        val source: Source? = null,
        val presentation: Presentation? = null,
        val action: Action? = null,
        val field: Field? = null,
        val message: String? = null,
        val name: String? = null,
        val valid: Boolean? = null,
    ) {
        enum class Source { ItemCard }

        enum class Presentation { Modal }

        /**
         * Sent by name, so Null is logged as the text "Null", not as a missing value.
         */
        enum class Action { Null, Manual, Decrement, Increment }

        enum class Field { NewQuantity }
    }

    /**
     * Only non-null properties are added; a Properties with every field null logs the event with
     * an empty bundle.
     */
    fun trackEvent(event: String, properties: Properties) {
        analytics.Analytics.logEvent(event, Bundle().apply {
            properties.source?.let { putString("source", it.name) }
            properties.presentation?.let { putString("presentation", it.name) }
            properties.action?.let { putString("action", it.name) }
            properties.field?.let { putString("field", it.name) }
            properties.message?.let { putString("message", it) }
            properties.name?.let { putString("name", it) }
            // valid goes in through putBoolean, so false is sent and not dropped; only null is
            // left out.
            properties.valid?.let { putBoolean("valid", it) }
        })
    }

    /** A quantity changed by [action] on a screen shown as [presentation]. */
    fun trackPresentation(presentation: Properties.Presentation, bulk: Boolean, action: Properties.Action) {
        // Always logged as quantityChange, with all three keys present.
        analytics.Analytics.logEvent("quantityChange", Bundle().apply {
            putString("presentation", presentation.name)
            putBoolean("bulk", bulk)
            putString("action", action.name)
        })
    }

    /** An event of the signed-in [session]; the event carries no session data. */
    fun track(@Suppress("UNUSED_PARAMETER") session: Any?, event: String) {
        // Logs the event name alone, with no bundle of properties.
        analytics.Analytics.logEvent(event)
    }
}
