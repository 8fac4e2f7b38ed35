/*
 * Holds the filter screen's sort as a replaceable ItemSort.SortOption and converts the list's
 * SortConfig option into it. Fields are matched by enum constant name between the two enums, so a
 * name that differs between them falls back to the default.
 */
package sorting

import sort.SortConfig
import xf.ItemSort

/** The sort the filter screen edits: one field and its direction. */
class SortOptions(private var config: ItemSort.SortOption) {

    /** The fields the filter screen offers; each names the list column of the same name. */
    enum class SortOption(private val title: String) {
        Name("Name"),
        UpdatedAt("Last Updated"),
        Quantity("Quantity"),
        MinLevel("Min Level"),
        Price("Price"),
        Notes("Notes"),
        Tags("Tags");

        fun getTitle() = title
    }

    enum class Direction { Ascending, Descending }

    fun getSortConfig() = config

    fun setSortConfig(config: ItemSort.SortOption) {
        this.config = config
    }

    companion object {
        /**
         * The default is Last Updated, newest first.
         */
        fun createDefault() = SortOptions(ItemSort.SortOption(SortOption.UpdatedAt, Direction.Descending))

        /** The list's sort as the filter screen shows it; a field it doesn't offer shows as the default. */
        fun of(option: SortConfig.Option): SortOptions {
            // SortConfig fields without a counterpart here, such as Manual and CreatedAt, return
            // the default. A Name option maps to Name.
            val field = SortOption.values().firstOrNull { it.name == option.field.name } ?: return createDefault()
            // Both direction enums use the same constant names, so valueOf finds a match for each.
            return SortOptions(ItemSort.SortOption(field, Direction.valueOf(option.direction.name)))
        }
    }
}
