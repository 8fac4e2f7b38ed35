/*
 * Holds the transactions report's filter, shared between the report and its filter screen: a date
 * range, transaction types, folders, search text and sort order. The report reads it through
 * transactionTypes, selectedFolders, allFoldersSelected, query and sort. TransactionsViewModel
 * turns those into the backend query. copyFrom and the companion's copy copy the lists so that an
 * edited filter can be compared with the one it came from, using equals or hasChanges.
 */
package ledger

import filteroptions.FilterOption
import filtermodel.TransactionFilter.FilterType
import nodes.NodeModelData

/**
 * What the transactions report shows: a date range, the transaction types (none picked means all),
 * the folders, a search text and the order. The filter screen's own state (picked types, "all
 * transactions", imported entries) lives here too, so both screens share one filter.
 */
abstract class TransactionFilter {
    var selectedFilters: ArrayList<FilterType> = arrayListOf()
    var transactions: ArrayList<Any> = arrayListOf()
    var showImported: Boolean = true
    var allTxs: Boolean = true
    private var level: FilterOption.DateRange = FilterOption.DateRange.AllTime
    private var folders: ArrayList<NodeModelData> = arrayListOf()
    private var allFolders: Boolean = true
    private var query: String = ""
    private var sort: Sort = Sort()

    fun selectedLevel(): FilterOption.DateRange = level
    fun setSelectedLevel(range: FilterOption.DateRange) {
        level = range
    }

    /** The picked types; with "all transactions" on, or none picked, the report shows every type. */
    fun transactionTypes(): List<FilterType> = if (allTxs) emptyList() else selectedFilters

    fun sort(): Sort = sort
    fun query(): String = query
    fun setQuery(text: String) {
        // The search text is stored trimmed, so "  box " is searched as "box" and whitespace alone
        // counts as no search.
        query = text.trim()
    }

    fun selectedFolders(): List<NodeModelData> = folders
    fun allFoldersSelected(): Boolean = allFolders
    /**
     * This relies on NodeModelData's equality with rootNode.
     */
    fun includesRoot(): Boolean = folders.any { it == NodeModelData.rootNode }

    /** The first call sets the folders the report starts with: all of them. */
    fun setSelectedNodes(nodes: ArrayList<NodeModelData>) {
        // allFolders stays true only while each new list still contains every folder of the
        // previous one. The first call, made while folders is empty, keeps it true. Going from [A,
        // B] to [A] makes it false, and it never becomes true again here.
        allFolders = allFolders && (folders.isEmpty() || nodes.containsAll(folders))
        folders = nodes
    }

    /** Whether [other] narrows the report otherwise than this filter does (order and search aside). */
    fun hasChanges(other: TransactionFilter): Boolean =
        transactionTypes() != other.transactionTypes() || folders != other.folders || showImported != other.showImported

    internal fun copyFrom(other: TransactionFilter) {
        // New lists are made so that edits to the copy don't reach the original. Sort is an
        // immutable data class, so it can be shared between both.
        selectedFilters = ArrayList(other.selectedFilters)
        transactions = ArrayList(other.transactions)
        showImported = other.showImported
        allTxs = other.allTxs
        level = other.level
        folders = ArrayList(other.folders)
        allFolders = other.allFolders
        query = other.query
        sort = other.sort
    }

    override fun equals(other: Any?): Boolean = other is TransactionFilter && selectedFilters == other.selectedFilters &&
        transactions == other.transactions && showImported == other.showImported && allTxs == other.allTxs &&
        level == other.level && folders == other.folders && query == other.query && sort == other.sort

    override fun hashCode(): Int = listOf(selectedFilters, transactions, showImported, allTxs, level, folders, query, sort).hashCode()

    /** The order of the report: newest first unless changed. */
    data class Sort(val column: Column = Column.Date, val direction: Direction = Direction.Descending) {
        fun column(): Column = column
        fun direction(): Direction = direction
    }

    enum class Column(val apiName: String, val eventName: String) {
        /**
         * apiName is the value sent as the sort parameter in the ledger query.
         */
        Date("created_at", "date"), Name("name", "name"), QuantityChange("quantity_change", "quantity_change")
    }

    enum class Direction(val apiName: String, val eventName: String) {
        Ascending("asc", "ascending"), Descending("desc", "descending")
    }

    object SelectedFilter {
        fun allTypes(): List<FilterType> = FilterType.getAllFilterTypes()
    }

    companion object {
        /**
         * Both factories return filtermodel.TransactionFilter, the concrete subclass.
         */
        fun default(): TransactionFilter = filtermodel.TransactionFilter()
        fun copy(filter: TransactionFilter): TransactionFilter = filtermodel.TransactionFilter.copyOf(filter)
    }
}
