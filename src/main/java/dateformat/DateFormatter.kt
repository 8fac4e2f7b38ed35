/*
 * Uses the default locale's medium date style, with a new DateFormat built on every call.
 */
package dateformat

import java.text.DateFormat
import java.util.Date

object DateFormatter {
    /** A date as the user's locale writes it in full, e.g. "Jan 12, 2027". */
    fun formatDate(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
}
