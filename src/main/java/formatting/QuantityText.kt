/*
 * Reads quantities typed or shown in the default locale's style into BigDecimal, accepting
 * grouping, a plus sign and the Unicode minus.
 */
package formatting

import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

/**
 * This is a getter, so each use reads the symbols of the locale that is the default at that
 * moment.
 */
private val symbols get() = DecimalFormatSymbols.getInstance()

fun bigDecimalOf(value: Double): BigDecimal = BigDecimal.valueOf(value)

fun textOf(editText: EditText): String = editText.text?.toString().orEmpty()

/** The number as typed, without grouping separators or a plus sign: "1,250" gives "1250". */
fun String.withoutFormatting(): String = replace(symbols.groupingSeparator.toString(), "").replace("+", "").trim()

/** A quantity as shown or typed ("1,250.5", "+3", "\u22123"), or null when the text is no number. */
fun parseQuantity(text: String): BigDecimal? {
    // Grouping is removed before the decimal separator becomes '.'. In German, "1.250,5" first
    // becomes "1250,5" and then "1250.5".
    val plain = text.withoutFormatting().replace('\u2212', '-').replace(symbols.decimalSeparator, '.')
    return plain.toBigDecimalOrNull()
}
