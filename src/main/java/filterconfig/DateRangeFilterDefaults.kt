/*
 * Builds the date range screen's start state from DateRangePicker: one date group, plus Apply and
 * Reset callbacks that exist only when the picker holds a callback.
 */
package filterconfig

import com.norretec.mythings.transactions.DateRangeFilterActivity
import daterange.DateRangePicker
import filtermodel.FilterGroup
import filtermodel.FilterOption

/** What the date range screen starts with: the range and callbacks its opener gave DateRangePicker. */
object DateRangeFilterDefaults {
    fun filterGroups(): ArrayList<FilterGroup> =
        arrayListOf(FilterGroup.dateRanges(DateRangePicker.currentRange(), DateRangePicker.showAll))

    /**
     * Adapts the picker's callback, which takes the bare report range, by unwrapping the
     * selection's range.
     */
    fun onApply(): ((DateRangeFilterActivity, FilterOption.DateRange) -> Unit)? =
        DateRangePicker.rangeSelected?.let { callback -> { activity, selection -> callback(activity, selection.range) } }

    /**
     * Null when the picker holds no callback.
     */
    fun onReset(): ((DateRangeFilterActivity) -> Unit)? =
        DateRangePicker.filtersClosed?.let { callback -> { activity -> callback(activity) } }

    /** Opened over a report (which set a callback) the screen closes with a cross, else goes back. */
    fun showCloseIcon(): Boolean = DateRangePicker.rangeSelected != null
}
