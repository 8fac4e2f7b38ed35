/*
 * Uses the system resources' density. dpToPx rounds by adding 0.5 before truncating: 3 dp at
 * density 2.625 is 7.875, giving 8 px; dpToPxFloat keeps the fraction.
 */
package dimens

import android.content.res.Resources

/** Density-independent pixels to pixels at the screen's density. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** This many dp in pixels. */
val Int.dp: Int
    get() = dpToPx(this)
