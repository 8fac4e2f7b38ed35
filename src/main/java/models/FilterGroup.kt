/*
 * Each is or has flag tests kind, so exactly one of them is true. dateRange gives the first
 * selected option's value when that value is a DateRange, and null otherwise, e.g. when nothing is
 * selected.
 */
package models

/** A section of the notifications filter: the first (primary) choices, the others, a typed value or days. */
class FilterGroup(val title: String, val options: List<FilterOption>, val kind: Kind) {
    enum class Kind { Primary, Secondary, Custom, DateRange }

    val isPrimary: Boolean
        get() = kind == Kind.Primary
    val isSecondary: Boolean
        get() = kind == Kind.Secondary
    val isCustom: Boolean
        get() = kind == Kind.Custom
    val hasDateRange: Boolean
        get() = kind == Kind.DateRange

    /** The picked range of a date group. */
    val dateRange: FilterOption.DateRange?
        get() = options.firstOrNull { it.isSelected }?.value as? FilterOption.DateRange
}
