/*
 * Converts between BigDecimal amounts and text in the default locale: formatting with a fixed
 * number of decimals, stripping grouping for editing, and strict parsing.
 */
package qd

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParsePosition

/** The number with decimalPlaces decimals, grouped as the user's locale groups digits. */
fun BigDecimal.format(decimalPlaces: Int): String {
    // A fresh format on every call, so setting digits and rounding never affects other callers;
    // e.g. 1234.5 with 2 places reads 1,234.50 in an English locale.
    val format = NumberFormat.getNumberInstance()
    format.minimumFractionDigits = decimalPlaces
    format.maximumFractionDigits = decimalPlaces
    // HALF_UP rounds 2.345 to two places as 2.35, where the default half-even rounding would give
    // 2.34.
    format.roundingMode = RoundingMode.HALF_UP
    return format.format(this)
}

/** A shown number as one types it: without the grouping, e.g. "1,234" becomes "1234". */
fun String.formatForEdit(): String {
    // Only the grouping character is removed and the decimal separator stays, e.g. 1,234.50
    // becomes 1234.50.
    val grouping = (DecimalFormat.getNumberInstance() as DecimalFormat).decimalFormatSymbols.groupingSeparator
    return filter { it != grouping }
}

fun Double.toBigDecimal(): BigDecimal = BigDecimal.valueOf(this)

/** The number the whole text spells in the user's locale, or null (also for an empty text). */
fun String.toHardDecimalOrNull(): BigDecimal? {
    val trimmed = trim()
    // A lone minus sign counts as no number yet, as it appears while typing.
    if (trimmed.isEmpty() || trimmed == "-") return null
    val format = DecimalFormat.getNumberInstance() as DecimalFormat
    // Parsing to BigDecimal keeps every digit instead of passing through double.
    format.isParseBigDecimal = true
    val position = ParsePosition(0)
    val number = format.parse(trimmed, position) as? BigDecimal
    // The parse must consume the whole text; trailing characters, e.g. in 12abc, give null rather
    // than 12.
    return if (position.index == trimmed.length) number else null
}
