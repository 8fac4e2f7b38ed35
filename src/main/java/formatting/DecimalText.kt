/*
 * Turns the text of fields into numbers and back. Parsing is strict and follows the locale's
 * separators, and a shown number can be stripped of grouping so it can be typed again.
 */
package formatting

import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParsePosition
import java.util.Locale

/** The field's text as typed. */
fun EditText.textValue(): String = text?.toString().orEmpty()

/** The number the text spells in the user's locale (grouping allowed), or null when it spells none. */
fun String.parseDecimal(locale: Locale = Locale.getDefault()): BigDecimal? {
    val trimmed = trim()
    if (trimmed.isEmpty()) return null
    val format = DecimalFormat.getNumberInstance(locale) as DecimalFormat
    // Without this flag, parse returns a Long or Double, and the cast below would give null or
    // lose digits.
    format.isParseBigDecimal = true
    val position = ParsePosition(0)
    val number = format.parse(trimmed, position) as? BigDecimal
    // Parsing stops at the first character it cannot read, so a full-length index rejects trailing
    // text: "12abc" stops at 2 and gives null.
    return if (position.index == trimmed.length) number else null
}

/** The number as one types it: without grouping, e.g. "1,234.50" becomes "1234.50". */
fun String.toEditableNumber(locale: Locale = Locale.getDefault()): String {
    // This is the locale's own grouping character, e.g. ',' in English and '.' in German, so only
    // it and whitespace are removed.
    val grouping = (DecimalFormat.getNumberInstance(locale) as DecimalFormat).decimalFormatSymbols.groupingSeparator
    return filter { it != grouping && !it.isWhitespace() }
}
