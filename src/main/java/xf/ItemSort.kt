/*
 * Pairs a mutable sort field and direction, and converts them to SortConfig by enum name.
 */
package xf

import sort.SortConfig
import sorting.SortOptions

object ItemSort {
    /** A chosen sort field and direction, as the filter screen hands it back. */
    class SortOption(private var field: SortOptions.SortOption, private var direction: SortOptions.Direction) {
        fun getField() = field

        fun getDirection() = direction

        fun setField(field: SortOptions.SortOption) {
            this.field = field
        }

        fun setDirection(direction: SortOptions.Direction) {
            this.direction = direction
        }

        /** The same sort as the item lists' own sort setting. */
        fun toOption() = SortConfig.Option(SortConfig.Field.valueOf(field.name), SortConfig.Direction.valueOf(direction.name))
    }
}
