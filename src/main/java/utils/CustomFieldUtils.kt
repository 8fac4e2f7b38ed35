/*
 * Helpers for the custom field screens: transition animations, keyboard hiding, decimal formatting
 * in the locale, an input filter keyed to the field's kind, and a JSON lookup that keeps null
 * apart from text. The number helpers read the default locale's symbols when they are called.
 */
package utils

import android.app.Activity
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import com.norretec.mythings.R
import fieldtype.CustomAttributeKind
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** Closing a screen that was shown over the list: it slides down. */
fun applyDismissAnimation(activity: Activity) = activity.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)

/** Going back to the screen before: it slides in from the left. */
fun applySlideBackAnimation(activity: Activity) =
    activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)

/**
 * Read on each call from the default locale: '.' in English, ',' in German.
 */
fun decimalSeparator(): Char = DecimalFormatSymbols.getInstance().decimalSeparator

/** With the device's decimal separator, no grouping, and no trailing zeros: 3.5 reads "3,5" in German. */
fun Double.formatDecimal(): String = DecimalFormat("0.##########").format(this)

/**
 * Falls back to the window's decor view when nothing has focus, so there is always a window token
 * to hide against.
 */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** Whole numbers take up to 15 digits; decimals one separator and up to 15 digits in all. */
fun inputFiltersFor(kind: CustomAttributeKind?): Array<InputFilter> {
    // The separator is read once, when the filter is built, and that filter keeps using it.
    val separator = decimalSeparator()
    val digits = InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        // Separators are counted over the whole result: the Float kind allows one, and every other
        // kind, null included, allows none.
        val separators = result.count { it == separator }
        // Digits are counted, not characters, so the separator is not part of the 15:
        // 1234567890.12345 has 15 digits and passes as a Float, and one more digit is rejected.
        val ok = result.count { it.isDigit() } <= 15 &&
            (if (kind == CustomAttributeKind.Float) separators <= 1 else separators == 0)
        if (ok) null else ""
    }
    return arrayOf(digits)
}

/** The key's text, or null when it is missing or null. */
fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else optString(key)
