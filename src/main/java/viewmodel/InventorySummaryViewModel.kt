/*
 * Queries the node table on one worker thread and posts the row lists back through LiveData.
 * loadNodes and search share one query builder: a recursive CTE collects the chosen folders and
 * everything below them, then the leaf items under that tree are filtered and sorted. loadNodes
 * computes the totals before it posts, so they are ready when its rows arrive. search posts into
 * whatever searchResults was when it was called, so startSearch must run first for a watcher to be
 * there.
 */
package viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import data.NodeModelData
import repository.NODE_COLUMNS
import repository.queryNodes
import rows.RowItem
import search.QuantityTextUtils
import java.math.BigDecimal
import java.util.concurrent.Executors

/**
 * The inventory summary's items, read from the older node table off the main thread: the items in the
 * folders shown (and all below them), in the order asked, with their total quantity and value.
 */
class InventorySummaryViewModel : ViewModel() {
    /**
     * A single thread, so loads and searches run one after another in call order, and the totals
     * are written only from this thread.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Replaced on every loadNodes, so removeNodesObserver only reaches the latest one.
     */
    private var nodes = MutableLiveData<List<RowItem>>()
    private var searchOwner: LifecycleOwner? = null
    /**
     * Replaced by startSearch, so observers of an earlier instance get no further results.
     */
    var searchResults = MutableLiveData<List<RowItem>>()
        private set
    /** Total quantity of the items shown; the older data keeps no units, so all count as "units". */
    var totalsByUnit: LinkedHashMap<String, BigDecimal>? = null
        private set
    var totalValue: BigDecimal? = null
        private set
    private var expandedGroupIds: List<String> = emptyList()
    private var expandedSids: List<String> = emptyList()

    fun setExpandedGroupIds(ids: List<String>) {
        expandedGroupIds = ids
    }

    fun setExpandedSids(ids: List<String>) {
        expandedSids = ids
    }

    fun removeNodesObserver(observer: Observer<List<RowItem>>) {
        nodes.removeObserver(observer)
    }

    fun loadNodes(folderIds: List<String>, noFilter: Boolean, groupedByFolder: Boolean, order: String, lowStock: Boolean): LiveData<List<RowItem>> {
        val result = MutableLiveData<List<RowItem>>()
        // Each call returns a new LiveData; only the latest one is kept for removeNodesObserver.
        nodes = result
        worker.execute {
            // Grouping by folder forces the folder-then-name order, since header rows need each
            // folder's items next to each other; a blank order falls back to the same.
            val items = items(folderIds, noFilter, lowStock, null, if (groupedByFolder || order.isBlank()) GROUPED else order)
            // Only positive quantities count: quantities 3, -2 and 0 total 3.
            totalsByUnit = linkedMapOf("units" to BigDecimal.valueOf(items.filter { it.quantity > 0 }.sumOf { it.quantity }))
            // The value counts items whose quantity and price are both above zero. The price goes
            // through its decimal string, so 0.1 stays exact: 3 × 0.1 gives 0.3.
            totalValue = items.filter { it.quantity > 0 && it.price > 0 }
                .fold(BigDecimal.ZERO) { sum, item -> sum + BigDecimal.valueOf(item.quantity) * BigDecimal(item.price.toString()) }
            // postValue, because this runs on the worker thread; the totals are set before it, so
            // they are current when observers see the rows.
            result.postValue(rows(items, groupedByFolder))
        }
        return result
    }

    /** Search mode: results go to searchResults, which [owner] watches until clearSearch. */
    fun startSearch(owner: LifecycleOwner) {
        searchOwner = owner
        // A new LiveData for each search session; the owner is kept so clearSearch can remove its
        // observers.
        searchResults = MutableLiveData()
    }

    fun search(query: QuantityTextUtils.Query, onCount: (Int) -> Unit) {
        // Captured now, so a later startSearch cannot redirect these results to the new session.
        val results = searchResults
        worker.execute {
            // The text is wrapped in % to match it anywhere in the name or notes; a % or _ typed
            // by the user also acts as a wildcard.
            val items = items(query.folderIds, query.allFolders, query.lowStock, "%${query.text}%", GROUPED)
            results.postValue(rows(items, false))
            // onCount runs on the main thread with the number of matching items.
            main.post { onCount(items.size) }
        }
    }

    fun clearSearch() {
        // Only the remembered owner's observers are removed; searchResults itself stays and keeps
        // its last value.
        searchOwner?.let { searchResults.removeObservers(it) }
        searchOwner = null
    }

    private fun rows(items: List<NodeModelData>, groupedByFolder: Boolean): List<RowItem> {
        val rows = ArrayList<RowItem>()
        var folder: String? = null
        items.forEachIndexed { index, item ->
            if (groupedByFolder && (index == 0 || item.parentPath != folder)) {
                // A header goes in before the first item and whenever parentPath changes: paths A,
                // A, B give Folder A, Item, Item, Folder B, Item. Each header carries the first
                // item of its folder.
                folder = item.parentPath
                rows.add(RowItem(RowItem.Type.Folder, RowItem.Content(item)))
            }
            rows.add(RowItem(RowItem.Type.Item, RowItem.Content(item)))
        }
        return rows
    }

    /** Items under [folderIds] (every item with [allFolders]), low stock (none left) only if asked, matching [like]. */
    private fun items(folderIds: List<String>, allFolders: Boolean, lowStock: Boolean, like: String?, order: String): List<NodeModelData> {
        // Not all folders and no folder ids means no query at all and an empty list.
        if (!allFolders && folderIds.isEmpty()) return emptyList()
        val args = ArrayList<Any?>()
        // With allFolders the tree clause is empty and no folder ids are added, so the ? marks and
        // the arguments stay in step.
        val tree = if (allFolders) "" else {
            args.addAll(folderIds)
            "WITH RECURSIVE tree(id) AS (SELECT id FROM NodeEntity WHERE id IN (${folderIds.joinToString(",") { "?" }}) " +
                "UNION SELECT c.id FROM NodeEntity c JOIN tree t ON c.parentId = t.id) "
        }
        val where = StringBuilder("WHERE n.isLeafItem = 1")
        // The tree starts with the chosen folders themselves, so items sitting directly in them
        // count as well as deeper ones.
        if (!allFolders) where.append(" AND n.parentId IN tree")
        // Low stock here means a quantity of exactly zero; negative quantities do not match.
        if (lowStock) where.append(" AND n.quantity = 0")
        // The pattern is bound twice, once per column, after the folder ids, in the same order as
        // the ? marks in the SQL.
        if (like != null) {
            where.append(" AND (n.name LIKE ? OR n.notes LIKE ?)")
            args.add(like)
            args.add(like)
        }
        // When the tree clause is present it opens the statement, so WITH comes before SELECT.
        return queryNodes("$tree SELECT $NODE_COLUMNS $where ORDER BY $order", args.toTypedArray())
    }

    /**
     * Searches sort the same way, so their results also come folder by folder.
     */
    companion object {
        /** Items by folder, then by name. */
        private const val GROUPED = "parentName COLLATE NOCASE, name COLLATE NOCASE"
    }
}
