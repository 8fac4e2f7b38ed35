/*
 * Shows the leaf items of one item group, or of all groups, in folder sections with totals, and
 * reloads when data or filters change. onCreate reads the folders from the session or the intent,
 * subscribes to node changes and fetches the chosen group before the first reloadItems.
 * reloadItems runs findItems on IO, then fills the adapter, toolbar and totals bar on Main.
 * loadFilterOptions copies the filter fields into the shared SummaryFiltersStore, and the
 * m-prefixed setters accept new values. The top-level functions route the list's and sheets'
 * callbacks to this activity's fields and reloads.
 */
package com.norretec.mythings.features.itemgroupdetails

import actions.NodeActions
import ag.SectionAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bg.ItemSheet
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.features.additem.activity.AddItemFolderActivity
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.home.activity.HomeActivity
import com.norretec.mythings.features.itemsummary.ItemSummaryState
import com.norretec.mythings.features.itemsummary.SummaryFiltersActivity
import common.currencyFormatter
import common.listenToNodeChanges
import common.stopListeningToNodeChanges
import entity.NodeEntity
import filters.FolderFilter
import filters.ItemGroupSummarySession
import filters.SummaryFiltersStore
import fj.NodeModelData
import gj.ItemGroup
import gj.Node
import gj.NodeInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mg.QrLabelStruct
import sort.SortConfig
import sorting.SortOptions
import sync.SyncOperation
import toolbar.MenuToolbar
import xf.ItemSort
import zi.backgroundExecutor

/**
 * A list that a filter screen narrows: the items of an item group (every item when none is
 * chosen), in sections by folder, with their count, quantity and value below. The filter button
 * opens the summary filters (folders and sort) and the list follows the choice; a tap on an item
 * opens it. The screen that opens it may choose the group and folders (filters.ItemGroupSummarySession,
 * or the "parentIDs" extra) and hears the group back when it closes.
 */
open class BaseFilterActivity<T> : BaseActivity(), CoroutineScope {

    /**
     * Joins the lifecycle's job with IO. A bare launch runs on IO and is cancelled when the
     * activity is destroyed, so UI work launches on Dispatchers.Main.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + Dispatchers.IO

    internal var adapter: SectionAdapter? = null
    internal val qrLabelMap = HashMap<Int, QrLabelStruct>()
    internal var isSelectionMode = false
    internal val selectedEntries = HashSet<NodeInfo>()

    /** The chosen group; null lists every item. */
    internal var selectedGroup: ItemGroup? = null
    private val menuToolbar by lazy { MenuToolbar(this) }
    private lateinit var list: RecyclerView
    private lateinit var totalsBar: TextView

    // The filter: the chosen folders (all when shown all), the sort, and whether a filter was applied.
    private var mTagFilter: ArrayList<String> = ArrayList()
    /**
     * While true, findItems ignores mTagFilter and lists every folder.
     */
    private var mShowAll = true
    private var mSortOption = ItemSort.SortOption(SortOptions.SortOption.Name, SortOptions.Direction.Ascending)
    private var mFiltersApplied = false
    /**
     * A single lambda instance, so onDestroy removes exactly what onCreate registered. It switches
     * to the UI thread because reloadItems touches views.
     */
    private val reload: () -> Unit = { runOnUiThread { reloadItems() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item_group_summary)
        requireViewById<android.view.ViewGroup>(R.id.toolbarContainer).addView(menuToolbar)
        list = requireViewById(R.id.summaryListRecyclerView)
        totalsBar = requireViewById(R.id.totalsBar)
        val sections = SectionAdapter()
        sections.setOnNodeClick { info, _, _, _ -> info.node?.data?.let { NodeActions.openDetails(this, it.entity) } }
        adapter = sections
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = sections
        // The session's folders take precedence over the extra. With no session value and the
        // extra [a, b], mShowAll becomes false and the filter is [a, b]; with neither, every
        // folder shows.
        val folders = ItemGroupSummarySession.parentIds ?: intent.getStringArrayListExtra("parentIDs")
        mShowAll = folders == null
        // orEmpty keeps the filter a non-null list even when all folders show.
        mTagFilter = ArrayList(folders.orEmpty())
        listenToNodeChanges(reload)
        // Read now, before the coroutine starts, so the fetch uses the id present at creation.
        val groupId = ItemGroupSummarySession.itemGroupId
        launch(Dispatchers.Main) {
            // Fetched on IO. A null id leaves selectedGroup null, so the first load lists every
            // item.
            selectedGroup = withContext(Dispatchers.IO) { groupId?.let { ItemGroup.fetch(it) } }
            reloadItems()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopListeningToNodeChanges(reload)
    }

    override fun onBackPressed() {
        // The opener hears the group even when it is null, before the activity finishes.
        ItemGroupSummarySession.onFinish?.invoke(selectedGroup)
        super.onBackPressed()
    }

    private fun updateToolbar(title: String) {
        // Cleared first so each reload starts from an empty toolbar.
        menuToolbar.reset()
        menuToolbar.setNavigationItem(MenuToolbar.NavigationItem(R.drawable.menu_back_arrow, { onBackPressed() }, title))
        // The tap launches on Main because loadFilterOptions starts an activity; its database read
        // switches to IO by itself.
        menuToolbar.setUpIconButtons(listOf(MenuToolbar.IconButton(R.drawable.filter_options, onClick = {
            launch(Dispatchers.Main) { loadFilterOptions() }
        })))
    }

    fun setMTagFilter(ids: ArrayList<String>) {
        mTagFilter = ids
    }

    fun setMShowAll(showAll: Boolean) {
        mShowAll = showAll
    }

    fun setMSortOption(option: ItemSort.SortOption) {
        mSortOption = option
    }

    fun setMFiltersApplied(applied: Boolean) {
        mFiltersApplied = applied
    }

    fun showLoader(show: Boolean) {
        requireViewById<View>(R.id.loader).visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Lists the group's items in the chosen folders, in the chosen order, in sections by folder. */
    fun reloadItems() {
        showLoader(true)
        launch(Dispatchers.Main) {
            // The group is read once on Main, so findItems and the title use the same value.
            val group = selectedGroup
            val (sections, rows) = withContext(Dispatchers.IO) { findItems(group) }
            updateToolbar(group?.name ?: "All Items")
            adapter?.setSections(sections)
            adapter?.notifyDataSetChanged()
            requireViewById<View>(R.id.emptyText).visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            // Negative quantities are left out of Qty but still count as rows: quantities 3, -1
            // and 2 give 3 Items and Qty 5.
            val quantity = rows.filter { it.quantity >= 0 }.sumOf { it.quantity }
            val value = rows.sumOf { it.totalValue.toDouble() }
            // "Item" is singular only for exactly one row; zero rows read "0 Items".
            totalsBar.text = "${rows.size} ${if (rows.size == 1) "Item" else "Items"} \u00b7 Qty " +
                "$quantity \u00b7 Total ${currencyFormatter().format(value)}" + if (mFiltersApplied) " (filtered)" else ""
            showLoader(false)
        }
    }

    private fun findItems(group: ItemGroup?): Pair<List<SectionAdapter.SectionInfo>, List<com.norretec.mythings.db.local.entity.NodeEntity>> {
        // Only leaf items are listed, never folders.
        val where = StringBuilder("isLeafItem = 1")
        val args = ArrayList<Any>()
        if (group != null) {
            where.append(" AND name = ?")
            args.add(group.id)
        }
        // Each chosen folder gets its own placeholder, so two folders give parentId IN (?,?), with
        // both ids appended to args in the same order.
        if (!mShowAll) {
            where.append(" AND parentId IN (${mTagFilter.joinToString(",") { "?" }})")
            args.addAll(mTagFilter)
        }
        // The sort field is matched by constant name, so SortOptions and SortConfig must name
        // their fields alike; valueOf throws IllegalArgumentException otherwise.
        val field = SortConfig.Field.valueOf(mSortOption.getField().name)
        // Case-insensitive ordering applies only to the text fields Name and Notes.
        val collate = if (field == SortConfig.Field.Name || field == SortConfig.Field.Notes) " COLLATE NOCASE" else ""
        val order = if (mSortOption.getDirection() == SortOptions.Direction.Ascending) "ASC" else "DESC"
        val ids = ArrayList<String>()
        // The column and direction are written into the SQL text because placeholders bind only
        // values. Both come from enums, while every filter value goes through args.
        NorretecApplication.instance().database().query("SELECT id FROM NodeEntity WHERE $where ORDER BY ${field.value}$collate $order", args.toTypedArray())
            .use { while (it.moveToNext()) ids.add(it.getString(0)) }
        // Ids that no longer load are dropped; the rest keep the query's order.
        val rows = ids.mapNotNull { NodeEntity.load(it) }
        // groupBy keeps the order in which folders first appear and the sorted order inside each,
        // so a section sits where its first item falls. A folder that does not load is titled
        // "Items".
        val sections = rows.groupBy { it.parentId }.map { (folderId, items) ->
            SectionAdapter.SectionInfo(folderId, NodeEntity.load(folderId)?.name ?: "Items", items.map { NodeInfo(Node(NodeModelData(it))) })
        }
        // The flat rows are returned too, for the count and totals.
        return sections to rows
    }

    /** Opens the summary filters on this list's folders and sort; applying them reloads the list. */
    suspend fun loadFilterOptions() {
        val store = SummaryFiltersStore
        // The store is one shared object, so the previous screen's choices are cleared before this
        // list's are written.
        store.reset()
        // These are copies, so edits on the filter screen leave mTagFilter alone until new values
        // are set through the setters.
        store.selectedNames = ArrayList(mTagFilter)
        store.folders = withContext(Dispatchers.IO) { NodeEntity.foldersWithNorretecId(selectedGroup?.id) }
        store.folderFilter = FolderFilter(mShowAll, ArrayList(mTagFilter))
        // Showing all folders starts the filter screen in the Selected state.
        store.selectionState = if (mShowAll) ItemSummaryState.Selected else ItemSummaryState.Unselected
        store.sortOptions = SortOptions(ItemSort.SortOption(mSortOption.getField(), mSortOption.getDirection()))
        store.isSortEnabled = true
        // Only an ItemGroupSummaryActivity can open the filters; any other subclass throws
        // ClassCastException here.
        store.onApply = FilterApplyCallback(this as ItemGroupSummaryActivity)
        startActivity(Intent(this, SummaryFiltersActivity::class.java))
    }
}

// What the item group summary's list entries and sheets do, for a given screen.

internal fun isSelectionMode(activity: BaseFilterActivity<*>) = activity.isSelectionMode

/** In selection mode a tap on an entry chooses it or lets it go. */
internal fun handleNodeClick(activity: BaseFilterActivity<*>, nodeInfo: NodeInfo, position: Int, section: SectionAdapter.SectionInfo) {
    // remove returns false when the entry was not chosen, so one call either releases it or leads
    // to add.
    if (!activity.selectedEntries.remove(nodeInfo)) activity.selectedEntries.add(nodeInfo)
    // Only the tapped row is redrawn.
    activity.adapter?.notifyItemChanged(position)
}

/** The older data links no node to another, so entries are never links to follow. */
internal fun canLinkNodes(activity: BaseFilterActivity<*>) = false

/** Opens the details of the node a link points at. */
internal fun openLink(activity: BaseFilterActivity<*>, targetId: String?) = backgroundExecutor().execute {
    // Loaded off the main thread; a missing target ends the task without opening anything.
    val target = NodeEntity.load(targetId) ?: return@execute
    // Switches back to the UI thread to start the details screen.
    activity.runOnUiThread { NodeActions.openDetails(activity, target) }
}

internal fun openUrl(activity: BaseFilterActivity<*>, url: String, isSticky: Boolean) =
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** An action picked on an entry's sheet: deleting removes the item; the others open its details, where they are done. */
internal fun handleNodeAction(activity: BaseFilterActivity<*>, action: ItemSheet.Action, nodeInfo: NodeInfo, section: SectionAdapter.SectionInfo) {
    // An entry without node data ignores every action.
    val entity = nodeInfo.node?.data?.entity ?: return
    when (action) {
        // The delete runs on a background thread, and the list reloads on the UI thread only after
        // it returns.
        ItemSheet.Action.Delete -> backgroundExecutor().execute {
            SyncOperation.delete(listOf(NodeEntity.of(entity)))
            activity.runOnUiThread { activity.reloadItems() }
        }
        // Select toggles the entry as a tap in selection mode would.
        ItemSheet.Action.Select -> handleNodeClick(activity, nodeInfo, 0, section)
        else -> NodeActions.openDetails(activity, entity)
    }
}

internal fun launchPicker(activity: BaseFilterActivity<*>, picker: Intent, requestCode: Int) =
    activity.startActivityForResult(picker, requestCode)

/** The older add screen, for a new item at the top level. */
internal fun createNodeItem(activity: BaseFilterActivity<*>): Intent = Intent(activity, AddItemFolderActivity::class.java)
    .putExtra("mtype", 1)

/** The app's own lists, to find an item that exists. */
internal fun existingNodeItem(activity: BaseFilterActivity<*>): Intent = Intent(activity, HomeActivity::class.java)

/** A label stored for an entry shows with the list. */
internal fun updateQrLabel(activity: BaseFilterActivity<*>, visible: Boolean, nodeId: Int) = activity.adapter?.notifyDataSetChanged()

internal fun refreshBadge(activity: BaseFilterActivity<*>) = activity.reloadItems()

internal fun setLoading(activity: BaseFilterActivity<*>, loading: Boolean) = activity.showLoader(loading)

internal fun setRefreshing(activity: BaseFilterActivity<*>, refreshing: Boolean) = activity.showLoader(refreshing)

internal fun selectItemGroup(activity: BaseFilterActivity<*>, itemGroup: ItemGroup?) {
    // Set before reloadItems, whose coroutine reads it.
    activity.selectedGroup = itemGroup
    activity.reloadItems()
}

internal fun setListEnabled(activity: Activity, enabled: Boolean) {
    // Takes any Activity; requireViewById throws when its layout has no list with this id.
    activity.requireViewById<View>(R.id.summaryListRecyclerView).isEnabled = enabled
}

internal fun setBottomBarVisible(activity: Activity, visible: Boolean) {
    // GONE rather than INVISIBLE, so the hidden bar gives up its space.
    activity.requireViewById<View>(R.id.totalsBar).visibility = if (visible) View.VISIBLE else View.GONE
}

internal fun refreshLayout(activity: BaseFilterActivity<*>) = activity.reloadItems()

/** The chosen group; every item when none is chosen. */
internal fun getSelectedGroup(activity: BaseFilterActivity<*>): ItemGroup = activity.selectedGroup ?: ItemGroup("", "All Items", emptyList())
