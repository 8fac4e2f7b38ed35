/*
 * Top-level screen helpers: hiding the keyboard, dropping transitions, forcing the orientation,
 * and measuring a view's offset inside an ancestor. It also holds a Session object that gives the
 * quantity screen an empty list of unit options.
 */
package zi

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import aj.UnitOption

fun hideKeyboard(activity: Activity) {
    val focus = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
}

/** The screen closes without an animation. */
fun clearTransitions(activity: Activity) = activity.overridePendingTransition(0, 0)

fun Activity.lockOrientation(isPortrait: Boolean) {
    // false forces landscape, not the sensor or default orientation; resetWindowState brings back
    // the default.
    requestedOrientation = if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

/** How far below the top of ancestor the view's top is. */
fun relativeTop(view: View, ancestor: View): Int {
    var top = 0
    var at: View? = view
    // Adds each view's top while walking up the parent chain to ancestor; for example, a view 10
    // px into a child that sits 30 px into ancestor gives 40. If ancestor is not in the chain, the
    // walk runs to the root, and scroll offsets are never subtracted.
    while (at != null && at !== ancestor) {
        top += at.top
        at = at.parent as? View
    }
    return top
}

/** The signed-in user's session as the quantity screen sees it. */
object Session {
    /** The reasons offered with a quantity change. The app keeps none. */
    fun unitsOfMeasure(): List<UnitOption> = emptyList()
}

/**
 * Returns the object itself, so calls read as session().unitsOfMeasure().
 */
fun session() = Session
