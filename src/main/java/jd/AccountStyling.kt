/*
 * Styling extensions for account screens that pass straight through to the shared text spec and
 * the rounded background.
 */
package jd

import android.view.View
import android.widget.TextView
import uc.dpToPx

fun TextView.applyTextAppearance(style: TextStyleSpec, color: Int) = style.applyTo(this, color)

/** A card: filled, with a border, corners in dp. */
fun View.applyCardStyle(cornerRadiusDp: Float, backgroundColor: Int, borderColor: Int) {
    // Only the radius goes through dpToPx; the border takes roundedBackground's default width.
    background = roundedBackground(dpToPx(cornerRadiusDp), backgroundColor, borderColor)
}
