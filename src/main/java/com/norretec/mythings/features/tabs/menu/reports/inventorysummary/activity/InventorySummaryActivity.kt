/*
 * Shows the inventory summary or the low-stock report as a list of rows, with search, filter, sort
 * and export. On create it reads the low-stock flag, rebuilds the view options, wires the toolbar,
 * adapter and scroll listener, then loads the default folders and asks the view model for rows.
 * Every LiveData delivery goes through one shared observer into updateNodes, which pushes title,
 * totals, options and rows to the adapter and keeps nodeList for export. Sort and filter changes
 * replace viewOptions through applyViewOptions and then call refreshNodesList. Database lookups
 * run on the IO-backed coroutineContext, and their results are used on the main thread.
 */
package com.norretec.mythings.features.tabs.menu.reports.inventorysummary.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.itemgroupdetails.ItemGroupSummaryActivity
import com.norretec.mythings.features.itemsummary.ItemSummaryActivity
import adapter.InventorySummaryAdapter
import analytics.Analytics
import analytics.AnalyticsTracker
import common.AccessTokenHelper
import common.ItemDetailsSource
import data.ItemGroupSpec
import data.NodeModelData
import export.ExportPromptPresenter
import export.InventoryExportFragment
import filters.InventoryFilterStore
import fragments.FragmentNavigator
import id.InventorySummaryBinding
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ItemDetailsNavigator
import options.InventoryViewOptions
import org.json.JSONObject
import popup.PopupPresenter
import prompt.ExportPrompt
import report.ExportResult
import report.toAnalyticsProperties
import repository.defaultSelectedFolders
import repository.findItemGroup
import repository.findNodeModel
import repository.findNodes
import result.PopupFragment
import rows.RowItem
import search.QuantityTextUtils
import sheet.ActionSheetView
import sort.SortOptionsView
import sorting.Sort
import store.ItemGroupSummaryStore
import text.SearchTextFormatter
import theme.TextStyle
import theme.TextStyles
import theme.ThemeColors
import toolbar.MenuToolbar
import utils.ActivityUtils
import viewmodel.InventorySummaryViewModel

class InventorySummaryActivity : BaseActivity(), CoroutineScope {

    /**
     * Main-thread handler used only to debounce search input through searchRunnable.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val searchRunnable = Runnable { runSearch() }

    /**
     * Combines the lifecycle scope with the IO dispatcher, so withContext(coroutineContext) moves
     * lookups off the main thread and is cancelled with the activity's lifecycle. When
     * coroutineJob is set, it replaces the lifecycle job in the combined context.
     */
    override val coroutineContext: CoroutineContext
        get() {
            val context = lifecycleScope.coroutineContext + Dispatchers.IO
            val job = coroutineJob
            return if (job != null) context + job else context
        }

    private var coroutineJob: Job? = null

    private var isFromLowStockScreen = false
    /**
     * Built with the default false flag when the field is initialised, because the intent is not
     * readable yet; onCreate rebuilds it once the real flag is known.
     */
    private var viewOptions: InventoryViewOptions = InventoryViewOptions.create(isFromLowStockScreen)
    private var viewModel: InventorySummaryViewModel? = null
    private lateinit var binding: InventorySummaryBinding
    private var listAdapter: InventorySummaryAdapter? = null
    private lateinit var menuToolbar: MenuToolbar
    private var isSearchActive = false
    private var searchText = ""
    /**
     * Plain nodes taken from the latest rows; the export button, the export action and the export
     * prompt all read from this list.
     */
    private var nodeList: List<NodeModelData> = emptyList()

    /**
     * One observer instance is shared by the normal node LiveData and the search results, so
     * refreshNodesList can detach it by reference before attaching it again.
     */
    private val nodesObserver = Observer<List<RowItem>> { allNodeList ->
        updateNodes(allNodeList)
    }

    companion object {
        const val FROM_LOW_STOCK_SCREEN = "isFromLowStockScreen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InventorySummaryBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this@InventorySummaryActivity)
        // The flag must be read before setupViews, because the toolbar title and the adapter both
        // depend on it.
        isFromLowStockScreen = getIntent().getBooleanExtra(FROM_LOW_STOCK_SCREEN, false)
        viewOptions = InventoryViewOptions.create(isFromLowStockScreen)
        setContentView(binding.root)
        setupViews()
        // Runs after setupViews, because refreshNodesList needs the view model and updateNodes
        // needs the adapter.
        setSelectedNodeToDefault()
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen("InventorySummaryActivity")
        ActivityUtils.applySystemBarStyle(this@InventorySummaryActivity, true)
    }

    /**
     * While an export fragment is attached, Back closes the export and popup fragments and keeps
     * the activity open; otherwise the activity closes with its close transition.
     */
    override fun onBackPressed() {
        val fragments =
            supportFragmentManager.fragments.filterIsInstance<InventoryExportFragment>()
        if (fragments.isNotEmpty()) {
            closeFragments()
        } else {
            super.onBackPressed()
            ActivityUtils.overrideCloseTransition(this@InventorySummaryActivity)
        }
    }

    private fun setupViews() {
        // The view model must exist before the adapter callbacks and refreshNodesList use it.
        viewModel = ViewModelProvider(this).get(InventorySummaryViewModel::class.java)
        setupToolbar()
        setupAdapter()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val binding = this@InventorySummaryActivity.binding
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While searching, the export button stays hidden whatever the scroll direction.
                if (isSearchActive) {
                    binding.exportButton.hide()
                    return
                }

                // Scrolling down (dy > 0) hides the button and scrolling up shows it again. dy ==
                // 0 also counts as "show", so a layout pass with no movement brings a hidden
                // button back.
                if (dy > 0 && binding.exportButton.getVisibility() == View.VISIBLE) {
                    binding.exportButton.hide()
                } else if (dy <= 0 && binding.exportButton.getVisibility() != View.VISIBLE) {
                    binding.exportButton.show()
                }
            }
        })

        binding.exportButton.setOnClickListener {
            startExportFlow(nodeList)
        }
    }

    private fun setupToolbar() {
        val binding = this@InventorySummaryActivity.binding

        binding.toolbarContainer.addView(menuToolbar)
        // The toolbar is added to the container just before this, so the shadow is raised to draw
        // above it.
        binding.shadowView.bringToFront()

        val titleStyle = TextStyles.of(TextStyle.Title3)
        val title = if (!isFromLowStockScreen) getString(R.string.inventory_summary) else getString(
            R.string.low_stock_str
        )
        menuToolbar.setupTitle(
            MenuToolbar.TitleConfig(
                onClick = { onBackPressed() },
                title = title,
                titleStyle = titleStyle
            )
        )

        val iconButtons = ArrayList<MenuToolbar.IconButton>()
        iconButtons.add(
            MenuToolbar.IconButton(
                R.drawable.more_options,
                ThemeColors.iconColor(),
                { showRowActions() }
            )
        )
        menuToolbar.setUpIconButtons(iconButtons)
    }

    private fun setupAdapter() {
        // The adapter callbacks hold the activity only weakly, so they never keep a destroyed
        // activity alive.
        val weakActivity: WeakReference<InventorySummaryActivity> = WeakReference(this)
        listAdapter = InventorySummaryAdapter(this@InventorySummaryActivity, isFromLowStockScreen, lifecycleScope)

        val binding = this@InventorySummaryActivity.binding

        binding.recyclerView.setLayoutManager(LinearLayoutManager(getApplicationContext()))
        binding.recyclerView.setAdapter(listAdapter)

        // The adapter reports the expanded group and sid sets, and the view model keeps them so
        // that reloads can restore the expansion.
        listAdapter?.setOnExpandedChanged { expandedGroupIDs, expandedSIDs ->
            val activity = weakActivity.get()
            activity?.viewModel?.setExpandedGroupIds(expandedGroupIDs)
            activity?.viewModel?.setExpandedSids(expandedSIDs)
        }

        listAdapter?.setOnFilterClick {
            weakActivity.get()?.openFilterScreen()
        }

        listAdapter?.setOnSortClick { view ->
            weakActivity.get()?.showSortMenu(view)
        }

        listAdapter?.setOnRowClick { row ->
            weakActivity.get()?.handleRowClick(row)
        }
    }

    private fun setSelectedNodeToDefault() {
        // The default folders are loaded on IO. The coroutine then resumes on Main, stores them as
        // the selection and triggers the first load.
        lifecycleScope.launch(Dispatchers.Main) {
            val nodes = withContext(this@InventorySummaryActivity.coroutineContext) {
                NodeModelData.defaultSelectedFolders()
            }

            viewOptions.selectedFolders = ArrayList(nodes)
            refreshNodesList()
        }
    }

    private fun handleRowClick(row: RowItem) {
        val node = row.content.node

        // Only item, item group and item summary rows open a screen; taps on any other row type
        // are ignored.
        when (row.type) {
            RowItem.Type.Item -> showItemDetailsScreen(node)
            RowItem.Type.ItemGroup -> showItemGroupDetailsScreen(row.itemGroupSpec)
            RowItem.Type.ItemSummary -> showItemSummaryScreen(node)
            else -> Unit
        }
    }

    private fun showItemDetailsScreen(node: NodeModelData) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The stored model is looked up by id off the main thread and passed as viewedNode,
            // along with the row's own node.
            val nodeModel = withContext(this@InventorySummaryActivity.coroutineContext) {
                NodeModelData.findNodeModel(node.id)
            }

            ItemDetailsNavigator.showItemDetails(
                activity = this@InventorySummaryActivity,
                node = node,
                screenName = node.parentPath,
                shouldLogUpdateNodeEvent = false,
                associate = null,
                recentlyUpdatedParts = null,
                onItemNodeDelete = {},
                _viewType = ItemDetailsSource.Other,
                viewOptions = viewOptions,
                viewedNode = nodeModel
            )
        }
    }

    private fun showItemGroupDetailsScreen(spec: ItemGroupSpec?) {
        // Group rows without a spec do nothing.
        if (spec == null) return

        lifecycleScope.launch(Dispatchers.Main) {
            val itemGroupModel = withContext(this@InventorySummaryActivity.coroutineContext) {
                ItemGroupSpec.findItemGroup(spec.id)
            }

            // The shared store is reset and then filled with the group and the selected folder ids
            // before the next activity is started, so no state from an earlier group is carried
            // over.
            val summaryStore = ItemGroupSummaryStore
            summaryStore.reset()
            summaryStore.setItemGroup(itemGroupModel)
            summaryStore.setParentIds(ArrayList(getSelectedNodeList().map { it.id }))

            startActivity(Intent(this@InventorySummaryActivity, ItemGroupSummaryActivity::class.java))
            ActivityUtils.overrideOpenTransition(this@InventorySummaryActivity)
        }
    }

    private fun showItemSummaryScreen(node: NodeModelData) {
        // The selected folder ids and the row's sid go to the summary screen as intent extras.
        val intent = Intent(this, ItemSummaryActivity::class.java)
            .putStringArrayListExtra("parentIDs", ArrayList(getSelectedNodeList().map { it.id }))
            .putExtra("sId", node.sid)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    private fun getSelectedNodeList(): List<NodeModelData> = viewOptions.selectedFolders

    private fun startExportFlow(list: List<NodeModelData>?) {
        // Nodes without a remote id have to go through the export prompt before exporting
        val hasUnexported = list?.any { it.remoteId == null || it.remoteId == 0L } ?: false
        if (hasUnexported) {
            // Posting defers the prompt to a later pass of the main loop instead of showing it
            // from inside the current callback.
            ActivityUtils.mainHandler().post { showExportDialog(list) }
        } else {
            showInventoryReportExport()
        }
    }

    private fun showExportDialog(list: List<NodeModelData>?) {
        ExportPromptPresenter.show(
            activity = this@InventorySummaryActivity,
            exportState = ExportPrompt.State.Export,
            exportData = {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The prompt's exportData callback reloads the nodes by id, so remote ids
                    // assigned in the meantime are picked up.
                    val nodes = withContext(Dispatchers.IO) {
                        NodeModelData.findNodes(
                            list?.map { it.id } ?: emptyList()
                        )
                    }
                    // The reloaded nodes replace nodeList only when their count matches. Otherwise
                    // nodeList keeps its old nodes, and the check below runs on them again. For
                    // example, three reloaded nodes that now all have remote ids replace nodeList
                    // and lead straight to the export screen.
                    if (nodes.size == nodeList.size) {
                        nodeList = nodes
                    }
                    startExportFlow(nodeList)
                }
            },
            skipAndExport = null,
            parent = R.id.inventorySummaryFrameLayout
        )
    }

    private fun isShowingFolders(): Boolean = viewOptions.isAllFolders

    private fun isNoFilterApplied(): Boolean = viewOptions.isAllItems

    private fun unobserveNodes() {
        viewModel?.removeNodesObserver(nodesObserver)
    }

    private fun refreshNodesList() {
        // The observer is detached first, so a LiveData from an earlier load does not keep
        // delivering alongside the new one.
        unobserveNodes()

        val sortOption = viewOptions.sortOption
        var order = if (sortOption.direction.isAscending) "ASC" else "DESC"
        val sortField = sortOption.field
        var sortClause = sortField.value
        // Name and Notes are sorted without regard to case. For example, Name ascending gives the
        // field's value followed by " COLLATE NOCASE ASC".
        if (sortField == Sort.Field.Name || sortField == Sort.Field.Notes) {
            sortClause += " COLLATE NOCASE"
        }

        // When rows are grouped by folder, the sort field and direction are dropped, so the string
        // passed below is a single space.
        if (viewOptions.isGroupedByFolder) {
            order = ""
            sortClause = ""
        }

        val liveData = viewModel?.loadNodes(
            getSelectedNodeList().map { it.id },
            isNoFilterApplied(),
            viewOptions.isGroupedByFolder,
            "$sortClause $order",
            isFromLowStockScreen
        )
        liveData?.observe(this, nodesObserver)
    }

    private fun updateNodes(nodes: List<RowItem>) {
        // The plain nodes are kept for the export flow before the rows go to the adapter.
        nodeList = ArrayList(nodes.map { it.content.node })

        // Title rules: no filter and no selected folders gives "All Items". A selection without
        // the all-folders flag gives the single folder's name, or a count such as "3 Folders".
        // Every other case keeps "All Folders".
        var title = "All Folders"
        if (isNoFilterApplied() && getSelectedNodeList().isEmpty()) {
            title = "All Items"
        } else if (!isShowingFolders() && getSelectedNodeList().isNotEmpty()) {
            if (getSelectedNodeList().size == 1) {
                val folderName = getSelectedNodeList().firstOrNull()?.name
                if (folderName != null) {
                    title = folderName
                }
            } else {
                title = getSelectedNodeList().size.toString() + " Folders"
            }
        }

        listAdapter?.setTitle(title)
        // The totals are read from the view model at the moment of this delivery; if it has none
        // yet, an empty map and zero are used.
        listAdapter?.setTotalsByUnit(viewModel?.totalsByUnit ?: LinkedHashMap())
        listAdapter?.setTotalValue(viewModel?.totalValue ?: BigDecimal.ZERO)
        listAdapter?.setViewOptions(viewOptions)
        listAdapter?.setSearchActive(isSearchActive)
        listAdapter?.setSearchText(searchText)
        // The rows are set last, after title, totals, options and search state are in place.
        listAdapter?.setRows(ArrayList(nodes))
    }

    /**
     * Debounces typing: each change cancels the pending run, so typing "abc" within 150 ms starts
     * one search 200 ms after the last key.
     */
    private fun scheduleSearch() {
        mainHandler.removeCallbacks(searchRunnable)
        mainHandler.postDelayed(searchRunnable, 200L)
    }

    private fun runSearch() {
        val query = menuToolbar.getSearchText()
        // If the formatter returns corrected text, the toolbar shows it and the search uses it;
        // otherwise the raw text is used.
        val corrected = SearchTextFormatter.format(query, AccessTokenHelper.from(ActivityUtils.appContext()))
        if (corrected != null) {
            menuToolbar.setSearchText(corrected)
        }
        performSearch(corrected ?: query)
    }

    fun performSearch(searchQuery: String) {
        // A blank query returns to the normal filtered list instead of searching.
        if (!searchQuery.isBlank()) {
            val query = QuantityTextUtils.buildSearchQuery(
                searchQuery,
                ArrayList(getSelectedNodeList()).map { it.id },
                isShowingFolders(),
                isFromLowStockScreen
            )
            // The callback receives the result count, and the search is logged with the term and
            // the view type.
            viewModel?.search(
                query,
                { nodesCounts ->
                    val jsonObject = JSONObject()
                    jsonObject.put("term", searchQuery)
                    jsonObject.put("page", getViewType().rawValue)
                    jsonObject.put("operator", "undefined")
                    jsonObject.put("result_count", nodesCounts)
                    ActivityUtils.analytics().track(AnalyticsTracker.Event.searchNodes, jsonObject)
                    Unit
                }
            )
        } else {
            refreshNodesList()
        }
    }

    private fun showRowActions() {
        val rowActions = ArrayList<ActionSheetView.Action>()
        val searchAction = ActionSheetView.Action(
            title = this.getString(R.string.search),
            iconRes = R.drawable.icon_24_px_search,
            onClick = {
                ActivityUtils.mainHandler().postDelayed({ setupSearch() }, 100L)
            }
        )
        rowActions.add(searchAction)
        val filterAction = ActionSheetView.Action(
            title = getString(R.string.filter_str),
            iconRes = R.drawable.filter_options,
            onClick = { openFilterScreen() }
        )
        rowActions.add(filterAction)
        val exportAction = ActionSheetView.Action(
            title = getString(R.string.export_text),
            iconRes = R.drawable.icon_24_px_export,
            onClick = { startExportFlow(nodeList) }
        )
        rowActions.add(exportAction)

        // The sheet is shown on the UI thread, whichever thread the toolbar callback runs on.
        runOnUiThread {
            showRowActionsDialog(rowActions)
        }
    }

    private fun showRowActionsDialog(listRowActions: ArrayList<ActionSheetView.Action>) {
        val controller = ActionSheetView(this, null, ArrayList(), listRowActions)
        val fragmentHandler = PopupPresenter.show(activity = this, view = controller, parentView = menuToolbar)
        // When the sheet reports its dismissal, the popup that presented it is removed.
        controller.setOnDismiss { PopupPresenter.dismiss(fragmentHandler) }
    }

    private fun showSortMenu(view: View) {
        val weakActivity = WeakReference(this)
        val sortView = SortOptionsView(this)

        sortView.setOnSortModeChanged { sortMode ->
            weakActivity.get()?.let {
                // Each change edits a copy of the current options. applyViewOptions compares the
                // copy's sort option with the current one, stores it, and the list is then
                // reloaded.
                val copy = InventoryViewOptions.copyOf(it.viewOptions)
                copy.sortOption.mode = sortMode
                it.applyViewOptions(copy)
                it.refreshNodesList()
            }
        }

        sortView.setOnSortOptionChanged { sortOption ->
            weakActivity.get()?.let {
                val copy = InventoryViewOptions.copyOf(it.viewOptions)
                copy.sortOption = sortOption
                it.applyViewOptions(copy)
                it.refreshNodesList()
            }
        }

        // The sort view opens with the current mode and option already selected.
        sortView.setSelectedMode(viewOptions.sortOption.mode)
        sortView.setSelectedOption(viewOptions.sortOption)

        PopupPresenter.show(
            activity = this,
            view = ActionSheetView(this, sortView, ArrayList(), ArrayList()),
            parentView = view
        )
    }

    private fun showInventoryReportExport() {
        val weakActivity = WeakReference(this)
        val fragment = InventoryExportFragment()
        fragment.setNodes(nodeList)
        fragment.setContainerId(R.id.inventorySummaryFrameLayout)
        // On completion, the result popup is shown. The completion event is tracked only when the
        // result and its summary are non-null.
        fragment.setOnExportComplete { result ->
            weakActivity.get()?.showFolderFragment(result)

            val eventProperties = result?.summary?.toAnalyticsProperties() ?: return@setOnExportComplete
            eventProperties.put("view", getViewType().rawValue)
            ActivityUtils.analytics().track(AnalyticsTracker.Event.completeInventoryReportExport, eventProperties)
        }
        // The start event is tracked after the export fragment has been added.
        addFragment(fragment)

        val startProps = JSONObject()
        startProps.put("view", getViewType().rawValue)
        ActivityUtils.analytics().track(AnalyticsTracker.Event.startInventoryReportExport, startProps)
    }

    private fun getViewType(): ReportViewType =
        if (isFromLowStockScreen) ReportViewType.LowStock else ReportViewType.InventorySummary

    private fun openFilterScreen() {
        // The filter store is a shared singleton. It is reset and then seeded with a copy of the
        // options, so edits on the filter screen do not touch viewOptions until onApply runs.
        val filterStore = InventoryFilterStore
        filterStore.reset()
        filterStore.setFromLowStockScreen(isFromLowStockScreen)
        filterStore.setViewOptions(InventoryViewOptions.copyOf(viewOptions))
        filterStore.setOnApply { viewOptions ->
            applyViewOptions(viewOptions)
            refreshNodesList()
        }

        val intent = Intent(this@InventorySummaryActivity, InventorySummaryFiltersActivity::class.java)
        ActivityUtils.configureIntent(intent)
        this@InventorySummaryActivity.startActivity(intent)
        ActivityUtils.overrideModalTransition(this@InventorySummaryActivity)
    }

    private fun setupSearch() {
        menuToolbar.startSearchMode(
            this@InventorySummaryActivity.getString(R.string.search_item)
        )

        isSearchActive = true
        binding.exportButton.setVisibility(View.GONE)

        viewModel?.startSearch(this)
        viewModel?.searchResults?.observe(this, nodesObserver)
        refreshNodesList()

        val weakActivity: WeakReference<InventorySummaryActivity> = WeakReference(this)

        menuToolbar.setOnSearchTextChange { text ->
            val activity = weakActivity.get() ?: return@setOnSearchTextChange
            searchText = text.toString()
            activity.scheduleSearch()
        }

        menuToolbar.setOnSearchEnd {
            val activity = weakActivity.get() ?: return@setOnSearchEnd
            activity.isSearchActive = false
            activity.binding.exportButton.setVisibility(View.VISIBLE)
            activity.viewModel?.clearSearch()
            activity.refreshNodesList()
        }
    }

    private fun closeFragments() {
        // Every export and result popup fragment is removed; all other fragments stay attached.
        supportFragmentManager.fragments.forEach { fragment ->
            var shouldClose = false
            if (fragment is InventoryExportFragment) {
                shouldClose = true
            } else if (fragment is PopupFragment) {
                shouldClose = true
            }

            if (shouldClose) {
                FragmentNavigator.remove(this@InventorySummaryActivity, fragment)
            }
        }
    }

    private fun addFragment(fragment: Fragment) {
        // The fragment's simple class name is used as its tag.
        val className = fragment.javaClass.simpleName
        FragmentNavigator.add(
            this@InventorySummaryActivity,
            R.id.inventorySummaryFrameLayout,
            fragment,
            className,
            true,
            false
        )
    }

    private fun showFolderFragment(result: ExportResult?) {
        val weakActivity = WeakReference(this)
        val fragment = PopupFragment()
        fragment.setExportResult(result)
        // Closing the result popup removes it together with the export fragment beneath it.
        fragment.setOnClose {
            weakActivity.get()?.closeFragments()
        }
        addFragment(fragment)
    }

    private fun applyViewOptions(options: InventoryViewOptions) {
        val sortField = options.sortOption.field.eventName
        val sortDirection = options.sortOption.direction.eventName
        // A sort event is tracked only when both event names exist and the sort option differs
        // from the current one.
        if (sortField != null && sortDirection != null && options.sortOption != viewOptions.sortOption) {
            val jsonObject = JSONObject()
            jsonObject.put("view", getViewType().rawValue)
            jsonObject.put("column", sortField)
            jsonObject.put("direction", sortDirection)
            ActivityUtils.analytics().track(AnalyticsTracker.Event.sortByColumn, jsonObject)
        }

        if (viewOptions.hasFilterChanges(options)) {
            val filterProps = JSONObject()
            filterProps.put("view", getViewType().rawValue)
            // The "folders" property is read from the options in place before this change, because
            // the replacement happens only at the end of this method.
            filterProps.put("folders", !viewOptions.isAllFolders)
            ActivityUtils.analytics().track(AnalyticsTracker.Event.filterInventoryReport, filterProps)
        }

        // A copy is stored, so the object passed in is not shared with viewOptions afterwards.
        viewOptions = InventoryViewOptions.copyOf(options)
    }
}
