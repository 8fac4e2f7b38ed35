/*
 * Holds the notifications filter screen's start state, which open sets in one call before the
 * screen starts. With no groups set, the screen falls back to a date section. Only open sets the
 * callbacks, so they stay null until it runs.
 */
package filters

import com.norretec.mythings.features.tabs.notifications.NotificationsFiltersActivity
import models.FilterGroup
import models.FilterOption
import java.util.Calendar

/**
 * What the notifications filter screen starts with. Its opener sets the groups and what Apply and
 * Reset do; without one it offers the date ranges.
 */
object FilterStore {
    private var groups: List<FilterGroup>? = null
    private var onApply: ((NotificationsFiltersActivity) -> Unit)? = null
    private var onReset: ((NotificationsFiltersActivity) -> Unit)? = null

    /** What the opener hands over before it starts the screen. */
    fun open(groups: List<FilterGroup>, onApply: (NotificationsFiltersActivity) -> Unit, onReset: (NotificationsFiltersActivity) -> Unit) {
        this.groups = groups
        this.onApply = onApply
        this.onReset = onReset
    }

    fun getFilterGroups(): List<FilterGroup> = groups ?: listOf(dateRanges())

    fun getApplyCallback(): ((NotificationsFiltersActivity) -> Unit)? = onApply

    fun getResetCallback(): ((NotificationsFiltersActivity) -> Unit)? = onReset

    /** All time, the last 7 days and the last 30 days. */
    fun dateRanges(): FilterGroup {
        // Counts back from the current moment and keeps the time of day, rather than starting from
        // midnight.
        fun daysAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }.time
        // Each call builds fresh start dates, so a group built earlier keeps the times it was made
        // with.
        val ranges = listOf(FilterOption.DateRange.defaultRange(), FilterOption.DateRange("Last 7 Days", daysAgo(7)),
            FilterOption.DateRange("Last 30 Days", daysAgo(30)))
        // The range that reports itself as default starts picked.
        return FilterGroup("Date Range", ranges.map { range ->
            FilterOption(range.title, range).apply { if (range.isDefault) selectionState = FilterOption.SelectionState.Selected }
        }, FilterGroup.Kind.DateRange)
    }
}
