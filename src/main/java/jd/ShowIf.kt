/*
 * Uses GONE rather than INVISIBLE, so a hidden view frees its space in the layout.
 */
package jd

import android.view.View

/** Shows the view when the condition holds, otherwise takes it out of the layout. */
fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
