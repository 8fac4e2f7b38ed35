/*
 * Defines the summary's sort vocabulary: each field carries a column value, an event name and a
 * display title, and each direction an ascending flag and an event name.
 */
package sorting

/** The order of the inventory summary: a column of the older node rows, a direction, and whether items are grouped by folder. */
object Sort {
    enum class Field(val value: String, val eventName: String?, val title: String) {
        Name("name", "name", "Name"),
        Quantity("quantity", "quantity", "Quantity"),
        Price("price", "price", "Price"),
        TotalValue("totalValue", "total_value", "Total Value"),
        UpdatedAt("updatedAt", "updated_at", "Last Updated"),
        Notes("notes", "notes", "Notes")
    }

    enum class Direction(val isAscending: Boolean, val eventName: String?) {
        Ascending(true, "ascending"), Descending(false, "descending")
    }

    enum class Mode { Items, ByFolder }

    /**
     * The defaults give Name, Ascending with items ungrouped. mode is a var, so grouping can
     * change on an existing option; it still takes part in data class equality and hashing.
     */
    data class Option(val field: Field = Field.Name, val direction: Direction = Direction.Ascending, var mode: Mode = Mode.Items)
}
