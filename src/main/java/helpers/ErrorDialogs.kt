/*
 * Reports a start-up screen that closed without a signed-in user.
 */
package helpers

import android.app.Activity
import util.logToRollbar

object ErrorDialogs {
    /** Reports that the start-up screen closed without opening the app (no signed-in user). */
    fun displayRollBarErrorWithCloseActivity(activity: Activity) {
        // Sends one log line to Rollbar naming the activity's class, tagged "ErrorDialogs".
        logToRollbar("No signed-in user: ${activity.javaClass.simpleName} closes", "ErrorDialogs")
    }
}
