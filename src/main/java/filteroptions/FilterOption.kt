/*
 * Holds a report filter choice and the date ranges that reports use, and turns each range into a
 * Period of start and end dates. Presets count back from midnight today in the device's time zone,
 * and their end stays open; only a Custom range carries its own end.
 */
package filteroptions

import java.util.Calendar
import java.util.Date

/** One choice of a report filter: its value (a transaction type, a range ...) and whether it is picked. */
class FilterOption(val value: Any?) {
    var selectionState: SelectionState = SelectionState.NotSelected

    val isSelected: Boolean
        get() = selectionState == SelectionState.Selected

    enum class SelectionState { Selected, NotSelected }

    /** The dates a report covers; the start is inclusive, an open end is now. */
    class Period(private val start: Date?, private val end: Date?) {
        fun start(): Date? = start
        fun end(): Date? = end
    }

    /** A date range of a report: a preset counted back from today, or a custom one. */
    sealed class DateRange(private val title: String, private val timeframe: String) {
        object AllTime : DateRange("All Time", "all_time")
        object Today : DateRange("Today", "today")
        object Last7Days : DateRange("Last 7 Days", "last_7_days")
        object Last30Days : DateRange("Last 30 Days", "last_30_days")
        object ThisMonth : DateRange("This Month", "this_month")
        object ThisYear : DateRange("This Year", "this_year")

        data class Custom(val from: Date?, val to: Date? = null) : DateRange("Custom", "custom")

        /**
         * A Custom with a start reads as "Since" plus that date in the default locale's format;
         * without a start it reads "Custom".
         */
        fun name(): String = when (this) {
            is Custom -> if (from == null) title else "Since ${java.text.DateFormat.getDateInstance().format(from)}"
            else -> title
        }

        fun timeframe(): String = timeframe

        fun isDefault(): Boolean = this == AllTime

        fun period(): Period {
            // Today at 00:00:00.000 local time; each preset then moves this one calendar.
            val day = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            val start: Date? = when (this) {
                AllTime -> null
                Today -> day.time
                // Goes back 6 days so that today counts as one of the seven: called on day 10, the
                // range starts on day 4 at midnight.
                Last7Days -> day.apply { add(Calendar.DAY_OF_MONTH, -6) }.time
                // Same rule: 29 days back plus today makes thirty days.
                Last30Days -> day.apply { add(Calendar.DAY_OF_MONTH, -29) }.time
                ThisMonth -> day.apply { set(Calendar.DAY_OF_MONTH, 1) }.time
                ThisYear -> day.apply { set(Calendar.DAY_OF_YEAR, 1) }.time
                is Custom -> from
            }
            return Period(start, (this as? Custom)?.to)
        }

        companion object {
            /** The presets a date filter offers, all time first. */
            fun presets(): List<DateRange> = listOf(AllTime, Today, Last7Days, Last30Days, ThisMonth, ThisYear)
        }
    }
}
