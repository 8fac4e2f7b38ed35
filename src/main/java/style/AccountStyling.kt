/*
 * Styles account views with text styles and rounded backgrounds.
 */
package style

import android.view.View
import android.widget.TextView
import jd.roundedBackground

fun TextView.applyTextStyle(style: TextStyleSpec?, color: Int) {
    // Without a style, only the colour is set.
    style?.applyTo(this, color) ?: setTextColor(color)
}

/** A filled background with a border; radius in pixels. */
fun View.setRoundedBackground(cornerRadius: Float, color: Int, borderColor: Int = color) {
    // With the default border colour, the outline matches the fill.
    background = roundedBackground(cornerRadius, color, borderColor)
}
