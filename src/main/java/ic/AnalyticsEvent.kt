/*
 * Onboarding.completed builds a new event with that name and no parameters on every call.
 */
package ic

/** An analytics event: its name and parameters. */
class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap()) {

    object Onboarding {
        fun completed() = AnalyticsEvent("Onboarding_Completed")
    }
}
