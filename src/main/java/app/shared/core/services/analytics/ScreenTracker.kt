/*
 * Passes the screen name straight to Analytics.logScreen and keeps no state.
 */
package app.shared.core.services.analytics

import analytics.Analytics

/** Screen views, logged as the newer screens log them. */
object ScreenTracker {
    fun track(screenName: String) = Analytics.logScreen(screenName)
}
