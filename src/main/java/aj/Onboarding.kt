/*
 * Logs onboarding events with the session's user id added under UserId, null when the profile has
 * none.
 */
package aj

import ic.Analytics
import ic.AnalyticsEvent

/** Onboarding's analytics: each event carries the account it happened to. */
object Onboarding {
    fun track(session: UserSession, event: AnalyticsEvent) =
        Analytics.logEvent(event.name, event.params + ("UserId" to session.userId))
}
