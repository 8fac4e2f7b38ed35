/*
 * AppFont's regular, medium and bold pass 400, 500 and 700 to the style's spec; setFont hands a
 * spec and colour to applyTo; the other helpers set a rounded background and a numeric input type.
 */
package design

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import jd.TextStyleSpec
import jd.roundedBackground
import uc.dpToPx

/** A font at the text scale's size: design.AppFont.regular(FontStyle.Footnote). */
typealias FontStyle = jd.TextStyle

object AppFont {
    fun regular(style: FontStyle) = style.spec(400)
    fun medium(style: FontStyle) = style.spec(500)
    fun bold(style: FontStyle) = style.spec(700)
}

fun TextView.setFont(spec: TextStyleSpec, color: Int) = spec.applyTo(this, color)

/** Filled, with a border; corners in dp. */
fun View.setRoundedBackground(cornerRadiusDp: Float, color: Int, strokeColor: Int = color) {
    // strokeColor defaults to the fill colour.
    background = roundedBackground(dpToPx(cornerRadiusDp), color, strokeColor)
}

/** A number field that takes decimals, and a minus sign when [signed]. */
fun EditText.setupNumberInput(signed: Boolean) {
    // Decimals are always allowed: signed = false still takes 12.5 but no minus.
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
        (if (signed) InputType.TYPE_NUMBER_FLAG_SIGNED else 0)
}
