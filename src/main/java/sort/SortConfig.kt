/*
 * Holds one sort option inside a mutable ItemsSort and builds it from the older program's integer
 * preference. shared reads the preference on every call and returns a new SortConfig each time.
 * updateOption therefore changes only that copy and never writes the preference back. An Option
 * can also be parsed from a JSON string naming the enum constants. copyOf makes a separate holder
 * that shares the same Option.
 */
package sort

import com.norretec.mythings.application.NorretecApplication
import org.json.JSONObject

/**
 * The order of an item list: a field and a direction. [shared] is the item lists' own order, which
 * the older program keeps as the "sortConstant" preference (1 name A-Z, 2 name Z-A, 3 newest
 * first, 4 oldest first, 5 manual; 0 when none was chosen).
 */
class SortConfig private constructor(val itemsSort: ItemsSort) {

    class ItemsSort(var option: Option)

    /** A field and the list column it sorts by; the older data keeps no min level, so that sorts by nothing. */
    enum class Field(val value: String) {
        Manual("customSort"),
        Name("name"),
        CreatedAt("createdAt"),
        UpdatedAt("updatedAt"),
        Quantity("quantity"),
        MinLevel("NULL"),
        Price("price"),
        Notes("notes"),
        Tags("tags"),
    }

    enum class Direction { Ascending, Descending }

    /**
     * isUnset marks the fallback used when no preference was chosen, and isDefault ignores it. The
     * JSON constructor throws when a key is missing or a name is not one of the enum constants.
     */
    class Option(val field: Field, val direction: Direction, val isUnset: Boolean = false) {
        /** A sort saved as JSON: {"field": "Name", "direction": "Ascending"}. */
        constructor(json: String) : this(
            Field.valueOf(JSONObject(json).getString("field")),
            Direction.valueOf(JSONObject(json).getString("direction")),
        )

        /**
         * Compares field and direction only, so the unset fallback from shared counts as default
         * too, e.g. CreatedAt, Descending with isUnset true.
         */
        val isDefault: Boolean
            get() = this.field == DEFAULT.field && direction == DEFAULT.direction

        companion object {
            /** The older program's default: newest first. */
            private val DEFAULT = Option(Field.CreatedAt, Direction.Descending)

            fun defaultOption() = DEFAULT
        }
    }

    fun updateOption(option: Option) {
        itemsSort.option = option
    }

    companion object {
        fun shared(): SortConfig {
            // Any value outside 1 to 5, 0 included, takes the else branch.
            val option = when (NorretecApplication.instance().preferenceUtils().getIntPreference("sortConstant")) {
                1 -> Option(Field.Name, Direction.Ascending)
                2 -> Option(Field.Name, Direction.Descending)
                3 -> Option(Field.CreatedAt, Direction.Descending)
                4 -> Option(Field.CreatedAt, Direction.Ascending)
                5 -> Option(Field.Manual, Direction.Ascending)
                else -> Option(Field.CreatedAt, Direction.Descending, isUnset = true)
            }
            return SortConfig(ItemsSort(option))
        }

        /**
         * The ItemsSort is new, so updateOption on the copy leaves the original alone. The Option
         * itself is shared, and its fields are all vals.
         */
        fun copyOf(config: SortConfig) = SortConfig(ItemsSort(config.itemsSort.option))
    }
}
