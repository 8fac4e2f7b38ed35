/*
 * Sets and clears the activity's requested orientation. Portrait locks the screen, while passing
 * false or resetting hands the choice back to the system (unspecified), so a reset undoes any lock
 * set here.
 */
package ui

import android.app.Activity
import android.content.pm.ActivityInfo

/** Orientation of the transactions filter screen, which is laid out for portrait only. */
object ActivityUtils {
    fun setAppOrientation(activity: Activity, portrait: Boolean) {
        activity.requestedOrientation =
            if (portrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    fun resetAppOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
