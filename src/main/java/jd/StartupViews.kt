/*
 * Two names for the same show-or-gone switch; the second simply calls the first.
 */
package jd

import android.view.View

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleElseGone(visible: Boolean) = setVisibleOrGone(visible)
