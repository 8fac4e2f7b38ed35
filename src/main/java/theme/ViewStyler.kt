/*
 * The styling helpers in object form: three interchangeable text-style calls and a rounded
 * background whose shape the caller chooses.
 */
package theme

import android.view.View
import android.widget.TextView
import jd.TextStyleSpec
import jd.roundedBackground

object ViewStyler {
    fun applyTextStyle(textView: TextView, textSpec: TextStyleSpec, color: Int) = textSpec.applyTo(textView, color)
    fun applyStyle(view: TextView, spec: TextStyleSpec, color: Int) = spec.applyTo(view, color)
    fun style(view: TextView, spec: TextStyleSpec, color: Int) = spec.applyTo(view, color)

    /** Radius in pixels; [style] is a GradientDrawable shape (0 rectangle, 1 oval). */
    fun applyRoundedBackground(
        view: View,
        strokeRadius: Float,
        strokeTintColor: Int,
        strokeWidth: Int,
        backgroundColor: Int,
        style: Int
    ) {
        // The arguments are reordered here: roundedBackground takes the background colour before
        // the stroke colour.
        view.background = roundedBackground(strokeRadius, backgroundColor, strokeTintColor, strokeWidth, style)
    }
}
