/*
 * Formats a date by a pattern in the default locale, with a fresh formatter for each call.
 */
package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
