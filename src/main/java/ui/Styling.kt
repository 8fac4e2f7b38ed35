package ui

import android.text.InputFilter
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication

/** The text styles of the quantity editors, by size. */
enum class TextStyle(val sizeSp: Float) {
    Footnote(13f),
    Subhead2(15f),
}

/** A text style with its weight. */
class TextStyles private constructor(val style: TextStyle, val bold: Boolean) {
    companion object {
        fun primaryStyle(style: TextStyle) = TextStyles(style, false)

        fun secondaryStyle(style: TextStyle) = TextStyles(style, true)
    }
}

object ThemeColors {
    private fun color(id: Int) = ContextCompat.getColor(NorretecApplication.instance(), id)

    fun accentColor() = color(R.color.newer_items_accent)

    fun primaryTextColor() = color(R.color.newer_items_text)
}

fun TextView.applyTextStyle(style: TextStyles, color: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, style.style.sizeSp)
    setTypeface(typeface, if (style.bold) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    setTextColor(color)
}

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
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        val digits = if (isDynamicFormat) result.filter { it != grouping } else result
        val parts = digits.split(decimal)
        val ok = parts.size <= 2 && parts[0].all { it.isDigit() } &&
            (parts.size == 1 || (precision > 0 && parts[1].length <= precision && parts[1].all { it.isDigit() }))
        if (ok) null else ""
    })
}
