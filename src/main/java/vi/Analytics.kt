/*
 * Three names for the same call: each passes the screen name unchanged to
 * analytics.Analytics.logScreen.
 */
package vi

/** Screen views of the newer screens; logged as analytics.Analytics logs them. */
object Analytics {

    fun trackScreen(screenName: String) = analytics.Analytics.logScreen(screenName)

    fun logScreen(screenName: String) = analytics.Analytics.logScreen(screenName)

    fun screen(screenName: String) = analytics.Analytics.logScreen(screenName)
}
