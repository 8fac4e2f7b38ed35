/*
 * Sets up numeric EditTexts. setupInput picks the keyboard from the decimals and isEditing flags,
 * then formatInput installs a filter that checks every edit against the text it would produce. The
 * filter replaces any filters the field already had.
 */
package jd

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import java.text.DecimalFormatSymbols

/**
 * Sets the field up for a quantity with at most decimals decimals: a change (isEditing) may be
 * negative, a total is typed without a sign.
 */
fun EditText.setupInput(
    maxValue: Double = Double.MAX_VALUE,
    decimals: Int,
    isEditing: Boolean = false,
    shouldPerfectRound: Boolean,
) {
    var type = InputType.TYPE_CLASS_NUMBER
    // With decimals 0 the keyboard offers no decimal key. Only while editing does it allow a minus
    // sign.
    if (decimals > 0) type = type or InputType.TYPE_NUMBER_FLAG_DECIMAL
    if (isEditing) type = type or InputType.TYPE_NUMBER_FLAG_SIGNED
    inputType = type
    formatInput(maxValue, decimals, shouldPerfectRound, hideDecimals = false)
}

/**
 * Limits what the field takes to a number (a sign and the locale's grouping allowed, as values are
 * shown with them) of at most decimals decimals and at most maxValue. How the value is rounded and
 * whether its decimals show is up to the text put in (shouldPerfectRound, hideDecimals).
 */
fun EditText.formatInput(maxValue: Double, decimals: Int, shouldPerfectRound: Boolean, hideDecimals: Boolean) {
    val symbols = DecimalFormatSymbols.getInstance()
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        // A leading minus and grouping separators are dropped before checking, so in an English
        // locale -1,234.5 is checked as 1234.5.
        val plain = result.removePrefix("-").filter { it != symbols.groupingSeparator }
        val parts = plain.split(symbols.decimalSeparator)
        // A second decimal separator, or any character other than a digit, rejects the edit.
        val digitsOnly = parts.all { part -> part.all { it.isDigit() } } && parts.size <= 2
        val decimalsOk = parts.size == 1 || parts[1].length <= decimals
        // An empty text, or a lone separator, parses as 0.0 and so passes the maximum check.
        val value = plain.replace(symbols.decimalSeparator, '.').toDoubleOrNull() ?: 0.0
        // Returning null accepts the edit unchanged, and an empty string drops it, keeping the old
        // text. With decimals 2, typing 3 after 1.25 gives 1.253, which is refused.
        if (digitsOnly && decimalsOk && value <= maxValue) null else ""
    })
}

/** A bordered background: a stroke of width pixels in strokeColor, with corners as round. */
fun TextView.applyStroke(width: Float, color: Int, strokeColor: Int) {
    background = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        // The stroke width is cut to whole pixels: a width of 1.8 draws a 1-pixel stroke.
        setStroke(width.toInt(), strokeColor)
        cornerRadius = width
    }
}
