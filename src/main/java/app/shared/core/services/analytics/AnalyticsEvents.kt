/*
 * Event names are kept as constants, grouped under Event.
 */
package app.shared.core.services.analytics

/** The team screens' analytics events. */
object AnalyticsEvents {
    object Event {
        const val invitedUser = "invitedUser"
    }
}
