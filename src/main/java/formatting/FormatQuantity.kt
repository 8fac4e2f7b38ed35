/*
 * Prints quantities with a fixed number of decimals in the locale's style; the short form uses the
 * default locale.
 */
package formatting

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/** The quantity with the unit's number of decimals, grouped as the locale groups digits. */
fun BigDecimal.formatQuantity(precision: Int): String =
    formatQuantity(Locale.getDefault(), uomPrecision = precision)

fun BigDecimal.formatQuantity(locale: Locale = Locale.getDefault(), uomPrecision: Int): String {
    val format = NumberFormat.getNumberInstance(locale)
    // Equal bounds fix the decimals: 2 with precision 2 prints "2.00", and precision 0 prints
    // whole numbers only.
    format.minimumFractionDigits = uomPrecision
    format.maximumFractionDigits = uomPrecision
    // Cut, not rounded, so that a bound such as a maximum is never shown above itself.
    format.roundingMode = RoundingMode.DOWN
    // With DOWN, 1.239 at precision 2 prints "1.23" in English.
    return format.format(this)
}
