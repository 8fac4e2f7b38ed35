/*
 * A row model for the filter screen's sort list, made by create for field rows. A row with no
 * sortField is never selected.
 */
package sorting

import xf.ItemSort

/** A row of the filter screen's sort list: a header, or a field that can be chosen. */
class SortMenuItem(
    val type: SortMenuItemType,
    val title: String,
    val sortField: SortOptions.SortOption? = null,
    val config: ItemSort.SortOption? = null,
    val toggleAction: ((Int, SortMenuItem) -> Unit)? = null,
) {
    /** Whether this row's field is the one the list is sorted by. */
    val isSelected: Boolean
        get() = sortField != null && config?.getField() == sortField

    companion object {
        /**
         * The config is read from sortOption once, so the row's selection reflects the sort at
         * creation time and the rows must be rebuilt when it changes.
         */
        fun create(
            title: String,
            sortField: SortOptions.SortOption,
            sortOption: SortOptions,
            toggleAction: (Int, SortMenuItem) -> Unit,
        ) = SortMenuItem(SortMenuItemType.Option, title, sortField, sortOption.getSortConfig(), toggleAction)
    }
}
