/*
 * Sends one analytics event with no parameters each time trackLaunch is called, through a handler
 * built over the application instance.
 */
package helpers

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler

object LaunchTracker {
    /** Records the app open, as the older splash does. */
    fun trackLaunch() {
        FirebaseAnalyticsEventHandler(NorretecApplication.instance()).recordFirebaseEvent("M_App_Opened", null)
    }
}
