/*
 * Holds the hand-off in process-wide fields: a caller fills the range list, the show-all flag and
 * both callbacks through the setters before opening the screen, which reads them back. Nothing
 * here clears them, so each value stays until it is set again.
 */
package daterange

import android.app.Activity
import filteroptions.FilterGroup
import filteroptions.FilterOption

/**
 * What a report hands to the date range screen (DateRangeFilterActivity) before opening it: the
 * range now in use and what to do with the user's choice (filterconfig.DateRangeFilterDefaults
 * passes them on).
 */
object DateRangePicker {
    /**
     * currentRange reads only DateFilter entries and the first one wins: for [DateFilter(r1),
     * DateFilter(r2)] it returns r1, and a list with none gives AllTime.
     */
    var selectedRanges: List<FilterGroup> = emptyList()
        private set
    var showAll: Boolean = true
        private set
    var rangeSelected: ((Activity, FilterOption.DateRange) -> Unit)? = null
        private set
    var filtersClosed: ((Activity) -> Unit)? = null
        private set

    fun setSelectedRanges(ranges: List<FilterGroup>) {
        selectedRanges = ranges
    }

    /** With showAll the screen also offers all time, no date filter at all. */
    fun setShowAll(showAll: Boolean) {
        this.showAll = showAll
    }

    fun onRangeSelected(callback: (Activity, FilterOption.DateRange) -> Unit) {
        rangeSelected = callback
    }

    /** Runs when the user resets the range instead of choosing one. */
    fun onFiltersClosed(callback: (Activity) -> Unit) {
        filtersClosed = callback
    }

    /** The range of the first date group handed over, all time without one. */
    fun currentRange(): FilterOption.DateRange =
        selectedRanges.filterIsInstance<FilterGroup.DateFilter>().firstOrNull()?.range ?: FilterOption.DateRange.AllTime
}
