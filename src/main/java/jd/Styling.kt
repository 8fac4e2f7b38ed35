/*
 * Shared styling helpers: colour lookup through the application context, a rounded, bordered
 * GradientDrawable that the other background helpers build on, and text and visibility shortcuts.
 * roundedBackground takes radii in pixels, and setRoundedBackground converts from dp first.
 */
package jd

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.application.NorretecApplication
import uc.dpToPx

/** A colour of res/values, as the running app resolves it. */
internal fun lookColor(id: Int): Int = ContextCompat.getColor(NorretecApplication.instance(), id)

/** A filled shape with a border (1 dp unless given) and rounded corners, radius in pixels. */
internal fun roundedBackground(
    radiusPx: Float,
    fillColor: Int,
    strokeColor: Int,
    strokeWidthPx: Int = 1.dpToPx(),
    shape: Int = GradientDrawable.RECTANGLE
) = GradientDrawable().apply {
    // The shape defaults to a rectangle, where cornerRadius rounds all four corners.
    this.shape = shape
    cornerRadius = radiusPx
    setColor(fillColor)
    // Passing the fill colour as strokeColor makes the border blend in with the fill.
    setStroke(strokeWidthPx, strokeColor)
}

fun TextView.applyTextStyle(style: TextStyleSpec, color: Int) = style.applyTo(this, color)

@JvmName("applyTextStyleTo")
fun applyTextStyle(view: TextView, style: TextStyleSpec, color: Int) = style.applyTo(view, color)

fun View.setRoundedBackground(cornerRadiusDp: Float, backgroundColor: Int, strokeColor: Int) {
    background = roundedBackground(dpToPx(cornerRadiusDp), backgroundColor, strokeColor)
}

/** Shown, or gone (taking no space). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
