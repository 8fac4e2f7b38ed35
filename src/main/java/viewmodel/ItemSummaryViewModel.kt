/*
 * Loads the leaf items with one name, optionally only within given folders, and delivers them
 * through LiveData. getNodes stores a new LiveData and a query closure, then load runs that query
 * on the background executor and posts the result. The node-change listener registered in init
 * calls the same load, so every change reruns the latest query into the latest LiveData. A
 * LiveData from an earlier getNodes call stops receiving updates. onCleared removes that listener
 * again.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.norretec.mythings.application.NorretecApplication
import common.listenToNodeChanges
import common.stopListeningToNodeChanges
import entity.NodeEntity
import model.Node
import zi.backgroundExecutor

/**
 * The item summary's nodes: the items of one Norretec ID (in the older data, one name) in the
 * chosen folders, in the chosen order. The list reloads whenever nodes change.
 */
class ItemSummaryViewModel : ViewModel() {
    private var nodes: MutableLiveData<List<Node>>? = null
    private var query: (() -> List<Node>)? = null
    /**
     * This one function object is passed to both listen and stop, so stopping refers to the same
     * listener that was registered.
     */
    private val reload: () -> Unit = { load() }

    init {
        listenToNodeChanges(reload)
    }

    /** [order] is a column (with its collation) and "ASC" or "DESC". */
    fun getNodes(sourceId: String, parentIds: List<String>?, isAllFolders: Boolean, order: Pair<String, String>): LiveData<List<Node>> {
        val data = MutableLiveData<List<Node>>()
        nodes = data
        // With isAllFolders, takeUnless yields null, so find adds no folder filter at all.
        query = { find(sourceId, parentIds.takeUnless { isAllFolders }, order) }
        load()
        return data
    }

    fun removeObserver(observer: Observer<List<Node>>) {
        nodes?.removeObserver(observer)
    }

    private fun load() {
        val data = nodes ?: return
        val find = query ?: return
        // postValue is used because the query runs off the main thread.
        backgroundExecutor().execute { data.postValue(find()) }
    }

    private fun find(name: String, parentIds: List<String>?, order: Pair<String, String>): List<Node> {
        // Null means every folder, but an empty list means no folder was chosen, so nothing can
        // match.
        if (parentIds != null && parentIds.isEmpty()) return emptyList()
        // One placeholder per folder: two ids give " AND parentId IN (?,?)".
        val folders = parentIds?.let { " AND parentId IN (${it.joinToString(",") { "?" }})" } ?: ""
        val sql = "SELECT id FROM NodeEntity WHERE isLeafItem = 1 AND name = ?$folders ORDER BY ${order.first} ${order.second}"
        val ids = ArrayList<String>()
        // The bound arguments follow placeholder order: the name first, then each parent id.
        NorretecApplication.instance().database().query(sql, (listOf(name) + parentIds.orEmpty()).toTypedArray())
            .use { while (it.moveToNext()) ids.add(it.getString(0)) }
        // Caches each parent Node by parentId, so ten items in one folder load that folder once.
        val parents = HashMap<String?, Node?>()
        // An id whose row no longer loads is dropped by mapNotNull, not kept as a null.
        return ids.mapNotNull { NodeEntity.load(it) }.map { row ->
            Node(row.id, row, parents.getOrPut(row.parentId) { NodeEntity.load(row.parentId)?.let { Node(it.id, it) } })
        }
    }

    override fun onCleared() {
        stopListeningToNodeChanges(reload)
    }
}
