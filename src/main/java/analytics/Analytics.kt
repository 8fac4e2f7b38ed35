/*
 * Sends all events through one event handler, built on the application instance when first used. A
 * screen view is a screen_view event with the name under screen_name. trackScreen, track and
 * handleEvent all log the same way as logScreen.
 */
package analytics

import android.os.Bundle
import com.crashlytics.android.Crashlytics
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler

/**
 * Screen views and events of the newer screens, logged through the older program's
 * FirebaseAnalyticsEventHandler. The screens call the screen forms from onResume with their name.
 */
object Analytics {

    private val handler by lazy { FirebaseAnalyticsEventHandler(NorretecApplication.instance()) }

    fun logEvent(name: String, params: Bundle? = null) {
        handler.recordFirebaseEvent(name, params)
    }

    fun logScreen(screenName: String) {
        logEvent("screen_view", Bundle().apply { putString("screen_name", screenName) })
    }

    fun trackScreen(screenName: String) = logScreen(screenName)

    fun track(screenName: String) = logScreen(screenName)

    fun handleEvent(screenName: String) = logScreen(screenName)

    /** A breadcrumb for crash reports, not an analytics event. */
    fun trace(message: String) {
        Crashlytics.log(message)
    }
}
