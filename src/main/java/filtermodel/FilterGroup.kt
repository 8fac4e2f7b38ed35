/*
 * Models one section of a newer filter screen as a titled list of options plus a kind, and the
 * kind decides how FilterGroupView lets the options be picked. dateRanges builds the date section
 * from the report's preset ranges.
 */
package filtermodel

/** A section of a filter screen: options to pick, text values to choose one of, or a date range. */
class FilterGroup(val title: String, private val options: List<FilterOption>, private val kind: Kind = Kind.Options) {
    enum class Kind { Options, Values, DateRange }

    fun options(): List<FilterOption> = options
    /** A pick among options; a date range and a text value are counted apart. */
    fun hasSelection(): Boolean = kind == Kind.Options && options.any { it.isSelected() }
    fun isValueGroup(): Boolean = kind == Kind.Values
    fun hasDateRange(): Boolean = kind == Kind.DateRange

    /** The picked range of a date group. */
    fun dateRange(): FilterOption.DateRange? = options.firstOrNull { it.isSelected() }?.value() as? FilterOption.DateRange

    companion object {
        /** A date group over the presets, [selected] picked. */
        fun dateRanges(selected: filteroptions.FilterOption.DateRange, showAll: Boolean = true): FilterGroup {
            // Without showAll the all time preset is left out. A custom selection is appended,
            // since it is not among the presets.
            val ranges = filteroptions.FilterOption.DateRange.presets().filter { showAll || !it.isDefault() }
                .plus(listOfNotNull(selected as? filteroptions.FilterOption.DateRange.Custom))
            return FilterGroup("Date Range", ranges.map { range ->
                FilterOption(range.name(), FilterOption.DateRange(range)).apply {
                    // Presets are objects, so equality picks the matching one; a Custom matches
                    // only another Custom with equal dates.
                    if (range == selected) setState(FilterOption.SelectionState.Selected)
                }
            }, Kind.DateRange)
        }
    }
}
