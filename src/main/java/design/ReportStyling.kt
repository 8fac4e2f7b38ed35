/*
 * Two ways to apply a text spec to a TextView, and a rounded GradientDrawable background;
 * applyBackground converts its dp radius before calling styleBackground, which takes pixels.
 */
package design

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import jd.TextStyleSpec
import uc.dpToPx

fun TextView.styleText(style: TextStyleSpec, color: Int) = style.applyTo(this, color)

fun applyTextStyle(view: TextView, style: TextStyleSpec, color: Int) = style.applyTo(view, color)

/** A rounded fill (radius in pixels) with a 1 dp border. */
fun View.styleBackground(radius: Float, backgroundColor: Int, strokeColor: Int) {
    // A new drawable per call, so styled views do not share one background.
    background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(backgroundColor)
        setStroke(1.dpToPx(), strokeColor)
    }
}

/** A rounded fill in [primary] (radius in dp) with a 1 dp border in [borderColor]. */
fun applyBackground(view: View, cornerRadius: Float, primary: Int, borderColor: Int) {
    view.styleBackground(dpToPx(cornerRadius), primary, borderColor)
}
