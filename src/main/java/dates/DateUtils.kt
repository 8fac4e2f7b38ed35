/*
 * Turns year, month and day into midnight in the passed Calendar's time zone, overwriting that
 * Calendar.
 */
package dates

import java.util.Calendar
import java.util.Date

object DateUtils {
    /** The start of the given day; month counts from 0 (January) as in Calendar. */
    fun date(calendar: Calendar, year: Int, month: Int, day: Int): Date {
        // clear also zeroes milliseconds, which set() leaves as they were.
        calendar.clear()
        calendar.set(year, month, day, 0, 0, 0)
        return calendar.time
    }
}
