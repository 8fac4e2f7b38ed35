/*
 * Extends the ledger's transaction filter with the transaction types a filter screen offers and a
 * count of active filters. For example, two picked types, hidden imports and a non-default range
 * count 2 + 1 + 1 = 4.
 */
package filtermodel

/** The transactions filter as its filter screen edits it. */
class TransactionFilter : ledger.TransactionFilter() {

    /** The kinds of change to an item that the ledger records (the backend's "type"). */
    enum class FilterType(private val title: String, val apiName: String) {
        Created("Created", "create"),
        QuantityChanged("Quantity changed", "quantity"),
        Moved("Moved", "move"),
        Updated("Details updated", "update"),
        Deleted("Deleted", "delete");

        fun title(): String = title

        companion object {
            fun getAllFilterTypes(): List<FilterType> = values().toList()
            /**
             * Maps a backend type name back to a type; a null or unknown name gives null.
             */
            fun fromApiName(name: String?): FilterType? = values().firstOrNull { it.apiName == name }
        }
    }

    /** How many filters narrow the report: each picked type, hidden imports and a date range. */
    fun getFilterCount(): Int =
        transactionTypes().size + (if (showImported) 0 else 1) + (if (selectedLevel().isDefault()) 0 else 1)

    companion object {
        // Builds a new filter and fills it from the given one through copyFrom.
        fun copyOf(filter: ledger.TransactionFilter): TransactionFilter = TransactionFilter().also { it.copyFrom(filter) }
        fun empty(): TransactionFilter = TransactionFilter()
    }
}
