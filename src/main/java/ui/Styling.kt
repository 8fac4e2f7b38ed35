/*
 * Thin names over the jd text style and colour helpers, plus view extensions that apply a style,
 * toggle visibility and restrict an EditText to decimal numbers.
 */
package ui

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import jd.TextStyleSpec

/** The quantity editors' text sizes: the app's one text scale. */
typealias TextStyle = jd.TextStyle

/**
 * primaryStyle maps to the regular weight and secondaryStyle to the medium one.
 */
object TextStyles {
    fun primaryStyle(style: TextStyle): TextStyleSpec = jd.TextStyles.regular(style)

    fun secondaryStyle(style: TextStyle): TextStyleSpec = jd.TextStyles.medium(style)
}

object ThemeColors {
    fun accentColor() = jd.ThemeColors.accentColor()

    fun primaryTextColor() = jd.ThemeColors.primaryTextColor()
}

fun TextView.applyTextStyle(style: TextStyleSpec, color: Int) = style.applyTo(this, color)

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Lets the field take a number with at most precision decimals. A dynamic format (shown, not
 * typed into) also allows the locale's grouping separators.
 */
fun EditText.applyDecimalFilters(precision: Int, isDynamicFormat: Boolean) {
    val symbols = java.text.DecimalFormatSymbols.getInstance()
    val decimal = symbols.decimalSeparator
    val grouping = symbols.groupingSeparator
    // Replaces any filters already on the field. The filter checks the text as it would read after
    // the edit; an empty string rejects the whole edit and null keeps it as typed.
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        // With a dynamic format, grouping separators are dropped before the check, so in an
        // English locale 1,234.5 is judged as 1234.5.
        val digits = if (isDynamicFormat) result.filter { it != grouping } else result
        val parts = digits.split(decimal)
        // At most one decimal separator, digits only on each side, and a fraction only when
        // precision is above zero. With precision 2, 3.14 passes, 3.141 fails and 3. passes with
        // an empty fraction; with precision 0, 3. fails; an empty field passes.
        val ok = parts.size <= 2 && parts[0].all { it.isDigit() } &&
            (parts.size == 1 || (precision > 0 && parts[1].length <= precision && parts[1].all { it.isDigit() }))
        if (ok) null else ""
    })
}
