/*
 * Holds a newer filter screen's choice: a title, any value, and a picked state that starts
 * unpicked and changes only through setState.
 */
package filtermodel

/** One choice shown on a filter screen, with the value it stands for. */
class FilterOption(private val title: String, private val value: Any?) {
    private var state: SelectionState = SelectionState.NotSelected

    fun title(): String = title
    /**
     * The value may be a DateRange, a TextValue or another object; FilterGroup.dateRange casts it
     * to DateRange.
     */
    fun value(): Any? = value
    fun isSelected(): Boolean = state == SelectionState.Selected
    fun setState(state: SelectionState) {
        this.state = state
    }

    enum class SelectionState { Selected, NotSelected }

    /** A value that a filter screen shows as text (FilterLabels words it). */
    data class TextValue(val text: String)

    /** A report's date range as the filter screens hold it. */
    data class DateRange(val range: filteroptions.FilterOption.DateRange) {
        /**
         * Default means the wrapped report range is all time.
         */
        fun isDefault(): Boolean = range.isDefault()

        companion object {
            /** No date filter: everything. */
            val DEFAULT: filteroptions.FilterOption.DateRange = filteroptions.FilterOption.DateRange.AllTime
        }
    }
}
