/*
 * Limits quantity fields. configureQuantityInput picks the keyboard type, then calls
 * updateQuantityInput, which installs a filter that judges each edit by the whole text it would
 * produce. Call updateQuantityInput again whenever the precision or the maximum changes.
 */
package styling

import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.widget.EditText
import formatting.parseQuantity
import java.text.DecimalFormatSymbols

/** Shown, or gone (taking no space). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A field that takes a quantity: digits, a decimal separator when the unit allows [precision]
 * decimals, and a leading sign when the text may be an adjustment ([containsAdjustText]); no
 * value above [maxValue]. With [showZero], an empty field shows 0.
 */
fun EditText.configureQuantityInput(
    maxValue: Double = Double.MAX_VALUE,
    precision: Int,
    showZero: Boolean = false,
    containsAdjustText: Boolean = false,
) {
    // The decimal key is offered only when precision is above 0, and the sign key only for
    // adjustment text.
    inputType = InputType.TYPE_CLASS_NUMBER or
        (if (precision > 0) InputType.TYPE_NUMBER_FLAG_DECIMAL else 0) or
        (if (containsAdjustText) InputType.TYPE_NUMBER_FLAG_SIGNED else 0)
    updateQuantityInput(maxValue, precision, showZero, cursorToEnd = true)
}

/** Applies the limits again for [precision] and [maxValue]; [cursorToEnd] puts the caret after the text. */
fun EditText.updateQuantityInput(maxValue: Double, precision: Int, showZero: Boolean, cursorToEnd: Boolean) {
    // This replaces every filter on the field. It is set before the "0" below, so that text is
    // checked too.
    filters = arrayOf(QuantityFilter(maxValue, precision))
    if (showZero && text.isNullOrEmpty()) setText("0")
    if (cursorToEnd) setSelection(text?.length ?: 0)
}

/** Refuses an edit whose result is no quantity, has too many decimals or is above the maximum. */
private class QuantityFilter(private val maxValue: Double, private val precision: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The edit is judged by the text it would leave: typing "5" between "1" and "2" gives
        // "152".
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        // A cleared field or a lone sign is accepted, so the user can erase or begin a negative
        // number. Returning null keeps the edit.
        if (result.isEmpty() || result == "-" || result == "+" || result == "\u2212") return null
        // Returning "" drops the typed text.
        val value = parseQuantity(result) ?: return ""
        // Decimals are counted after the device locale's separator. With precision 2, "3.14"
        // passes and "3.141" is refused; with maxValue 100, "150" is refused.
        val decimals = result.substringAfter(DecimalFormatSymbols.getInstance().decimalSeparator, "").length
        return if (decimals > precision || value.toDouble() > maxValue) "" else null
    }
}
