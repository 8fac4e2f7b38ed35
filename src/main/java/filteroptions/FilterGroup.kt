/*
 * Models a report filter section. A date section counts as picked when its range is not all time,
 * and an options section when any of its options is picked.
 */
package filteroptions

/** A section of a report's filters: a date range, or a set of options to pick from. */
sealed class FilterGroup(val name: String) {
    open val filterList: List<FilterOption>
        get() = emptyList()

    /** A group counts as picked when it narrows the report. */
    open val isSelected: Boolean
        get() = filterList.any { it.isSelected }

    class DateFilter(val range: FilterOption.DateRange) : FilterGroup("Date Range") {
        override val isSelected: Boolean
            get() = !range.isDefault()
    }

    class Options(name: String, override val filterList: List<FilterOption>) : FilterGroup(name)
}
