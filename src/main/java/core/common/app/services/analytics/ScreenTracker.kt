/*
 * Logs a screen view by handing the name straight to Analytics.logScreen.
 */
package core.common.app.services.analytics

import analytics.Analytics

/** Screen views of the merge flow, logged as the newer screens log theirs. */
object ScreenTracker {
    @JvmStatic
    fun trackScreen(screenName: String) = Analytics.logScreen(screenName)
}
