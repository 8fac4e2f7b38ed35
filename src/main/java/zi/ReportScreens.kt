/*
 * Small Activity helpers for screens: a closing slide-down, resetting the orientation to the phone
 * or tablet default, and logging the screen to analytics.
 */
package zi

import android.app.Activity
import android.content.pm.ActivityInfo
import com.norretec.mythings.R

/** The closing filter screen slides down. */
fun overrideBackTransition(activity: Activity) {
    activity.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
}

/** The screen's window goes back to the app's usual orientation. */
fun Activity.resetWindowState() {
    // Portrait on phones and unspecified on tablets, so this undoes a lockOrientation.
    requestedOrientation = ActivityUtils.defaultOrientation()
}

/** A screen that records its views for analytics marks itself as the one in front. */
fun Activity.setTrackingEnabled(enabled: Boolean) {
    // The screen is logged under its runtime class's simple name, so renaming the class changes
    // what is recorded; false does nothing.
    if (enabled) analytics.Analytics.logScreen(javaClass.simpleName)
}
