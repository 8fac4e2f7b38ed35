/*
 * Screen look helpers: a sliding exit transition, and a white status bar with dark icons for light
 * screens.
 */
package extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.norretec.mythings.R

/** The closing screen slides away to the right. */
fun applyExitTransition(activity: Activity) {
    activity.overridePendingTransition(R.anim.no_animation, R.anim.right_to_left_end)
}

/** A light screen gets a white status bar with dark icons; otherwise the theme's bar stays. */
fun setupScreen(activity: Activity, light: Boolean) {
    // Dark screens return here and keep the theme's status bar.
    if (!light) return
    activity.window.statusBarColor = Color.WHITE
    @Suppress("DEPRECATION")
    activity.window.decorView.systemUiVisibility =
        activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
