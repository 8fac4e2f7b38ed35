/*
 * Forwards the screen name unchanged to Analytics.logScreen and returns whatever that returns.
 */
package logging

import analytics.Analytics

/** Screen views, logged as the newer screens log them. */
object ScreenLogger {
    fun logScreen(screenName: String) = Analytics.logScreen(screenName)
}
