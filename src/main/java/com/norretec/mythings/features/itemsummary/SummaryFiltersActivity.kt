/*
 * Lets the user pick folders and, when sorting is enabled, a sort field for a summary, starting
 * from values in SummaryFiltersStore and returning the result through the store's onApply
 * callback. The folder tree lives in tableSectionsDataSource: top-level folders load on the IO
 * dispatcher when the screen is created, expanding a row inserts its child folders right after it,
 * and collapsing a row removes every descendant row still in the list. The selection is a list of
 * folder ids read from the store on each access, and SummaryAdapter calls resolveItemState to
 * decide how to draw each row. After each change the Apply button is enabled only when the
 * selection differs from its values at creation. A Reset action appears when the selection differs
 * from the store's persisted state, and adapter and sort callbacks reach the activity through
 * small handler classes that hold it in a WeakReference.
 */
package com.norretec.mythings.features.itemsummary

import adapters.SummaryAdapter
import analytics.Analytics
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norretec.mythings.customui.layoutmanager.WrapContentLinearLayoutManager
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.ActivitySummaryFiltersBinding
import filters.SummaryFiltersStore
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.NodeModelData
import repository.fetchAllFolders
import repository.fetchFolders
import repository.subFoldersOf
import selection.SelectionResult
import sorting.SortMenuItem
import sorting.SortMenuItemType
import sorting.SortOptions
import sortlist.MarketingPopupViewBinding
import state.PersistedState
import summarylist.SummaryListItem
import theme.TextStyle
import theme.TextStyles
import theme.ThemeColors
import theme.setRoundedBackground
import theme.setTextStyle
import toolbar.MenuToolbar
import utils.ActivityUtils

/**
 * Displays all filtering options listed on the summary filter screen:
 * a folder tree to select from and, when enabled, the sort options.
 */
class SummaryFiltersActivity : BaseActivity(), CoroutineScope {

    /**
     * Combines the lifecycle scope's context with Dispatchers.IO, so work started in this scope,
     * or run through withContext(coroutineContext), runs on the IO pool and is cancelled with the
     * activity's lifecycle.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + Dispatchers.IO

    /**
     * Set in onCreate and cleared in onDestroy; every binding!! use assumes it runs between those
     * two calls.
     */
    private var binding: ActivitySummaryFiltersBinding? = null

    private lateinit var menuToolbar: MenuToolbar

    /**
     * A copy of the store's selected ids, taken when the activity is constructed; hasFilterChanged
     * compares against it, so later edits to the store's list do not move this baseline.
     */
    private val initialSelectedNames = ArrayList(SummaryFiltersStore.selectedNames)

    /**
     * The select-all state; it starts as the store's value and is replaced when the user toggles
     * select-all.
     */
    private var selectionState =
        SummaryFiltersStore.selectionState

    private var summaryAdapter: SummaryAdapter? = null

    private var sortAdapter: MarketingPopupViewBinding? = null

    /**
     * Flat list of visible folder rows in display order; expanded children sit directly after
     * their parent, and SummaryAdapter is built on this same list.
     */
    private var tableSectionsDataSource: ArrayList<SummaryListItem> = arrayListOf()

    /**
     * Snapshot of the store's persisted state, taken on first access, with its names copied into a
     * new ArrayList; hasMenuChanged compares against it to decide whether Reset is offered. A null
     * names list becomes an empty list.
     */
    private val persistedState: PersistedState by lazy {
        val originalPersistedData = SummaryFiltersStore.persistedState
        val persistedSelectedNames = originalPersistedData.names?.toList() ?: arrayListOf()
        PersistedState(originalPersistedData.allSelected, ArrayList(persistedSelectedNames))
    }

    /**
     * Falls back to SortOptions.createDefault(), created once, when the store holds no sort options.
     */
    private val sortOption: SortOptions by lazy {
        SummaryFiltersStore.sortOptions ?: SortOptions.createDefault()
    }

    /**
     * Rows shown in the sort list, rebuilt in place by refreshSortOptionsInternal; the sort
     * adapter is created on this list.
     */
    private var sortOptions : ArrayList<SortMenuItem> = arrayListOf()

    /**
     * Inflates the activity layout and performs the view & interface setup
     *
     * @param savedInstanceState The activity's previously saved state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: binding must exist before setupToolbar, because updateApplyButton
        // reads the button from it. summaryAdapter must exist before populateDataSource finishes,
        // or its setItems call is skipped through the null-safe call.
        super.onCreate(savedInstanceState)
        menuToolbar = MenuToolbar(this)
        binding = ActivitySummaryFiltersBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupToolbar()
        setupAdapter()
        populateDataSource()
        // sortOptions is filled before setupSortList, because that method builds the sort adapter
        // from the current list contents.
        if (SummaryFiltersStore.isSortEnabled) {
            refreshSortOptionsInternal()
            setupSortList()
        }
    }

    /**
     * Handles any cleanup for the activity after it has been destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Logs the screen and configures the status bar when the activity resumes
     */
    override fun onResume() {
        super.onResume()
        Analytics.logScreen("SummaryFiltersActivity")
        ActivityUtils.configureStatusBar(this, true)
    }

    /**
     * Sets up the toolbar, along with the click listener for the apply button
     */
    private fun setupToolbar() {
        binding!!.toolbarContainer.addView(menuToolbar)
        menuToolbar.setUp(shouldLeftAlignTitle = true, shouldSetupActivityToolbarForHMArrow = true)
        menuToolbar.setUpTitle(
            titleConfig = MenuToolbar.TitleConfig(
                action = { onBackPressed() },
                title = "Filters"
            )
        )
        updateMenuToolbar()
        updateApplyButton()
        binding!!.applyButton.setOnClickListener {
            // Hands the store the current selected ids, the select-all flag and the sort config,
            // then closes the screen.
            SummaryFiltersStore.onApply?.invoke(
                selectedNames,
                selectionState.isSelected(),
                sortOption.getSortConfig()
            )
            onBackPressed()
        }
    }

    /**
     * Sets the chosen field on the shared sort config and picks its direction: UpdatedAt sorts
     * descending (newest first), and every other field sorts ascending. For example, choosing
     * Price gives Price ascending.
     */
    private fun applySortOption(option: SortOptions.SortOption) {
        val currentOption = sortOption.getSortConfig()
        currentOption.setField(option)
        val sortDirection = when (option) {
            SortOptions.SortOption.UpdatedAt -> SortOptions.Direction.Descending
            else -> SortOptions.Direction.Ascending
        }
        currentOption.setDirection(sortDirection)
        sortOption.setSortConfig(currentOption)
    }

    /**
     * Rebuilds the rows, which reflect the current sortOption, then pushes them to the sort
     * adapter and redraws the whole list.
     */
    private fun refreshSortOptions() {
        refreshSortOptionsInternal()
        sortAdapter?.updateItems(sortOptions)
        sortAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds one header row followed by seven sort fields in a fixed order: Name, UpdatedAt,
     * Quantity, MinLevel, Price, Notes and Tags. Every row shares the same sortOption instance, so
     * all rows see one current config. Each toggle handler holds the activity only weakly and does
     * nothing once the activity has been collected.
     */
    private fun refreshSortOptionsInternal() {
        sortOptions.clear()
        val weakReference = WeakReference(this)
        sortOptions.add(SortMenuItem(type = SortMenuItemType.Header, title = "SORT BY"))
        sortOptions.add(
            SortMenuItem.create(
            title = SortOptions.SortOption.Name.getTitle(),
            sortField = SortOptions.SortOption.Name,
            sortOption = sortOption,
            toggleAction = NameSortHandler(weakReference)::onNameSort
        ))
        sortOptions.add(
            SortMenuItem.create(
            title = SortOptions.SortOption.UpdatedAt.getTitle(),
            sortField = SortOptions.SortOption.UpdatedAt,
            sortOption = sortOption,
            toggleAction = UpdatedAtSortHandler(weakReference)::onUpdatedAtSort
        ))
        sortOptions.add(
            SortMenuItem.create(
            title = SortOptions.SortOption.Quantity.getTitle(),
            sortField = SortOptions.SortOption.Quantity,
            sortOption = sortOption,
            toggleAction = QuantitySortHandler(weakReference)::onQuantitySort
        ))
        sortOptions.add(
            SortMenuItem.create(
            title = SortOptions.SortOption.MinLevel.getTitle(),
            sortField = SortOptions.SortOption.MinLevel,
            sortOption = sortOption,
            toggleAction = MinLevelSortHandler(weakReference)::onMinLevelSort
        ))
        sortOptions.add(
            SortMenuItem.create(
            title = SortOptions.SortOption.Price.getTitle(),
            sortField = SortOptions.SortOption.Price,
            sortOption = sortOption,
            toggleAction = PriceSortHandler(weakReference)::onPriceSort
        ))
        sortOptions.add(
            SortMenuItem.create(
            title = SortOptions.SortOption.Notes.getTitle(),
            sortField = SortOptions.SortOption.Notes,
            sortOption = sortOption,
            toggleAction = NotesSortHandler(weakReference)::onNotesSort
        ))
        sortOptions.add(
            SortMenuItem.create(
            title = SortOptions.SortOption.Tags.getTitle(),
            sortField = SortOptions.SortOption.Tags,
            sortOption = sortOption,
            toggleAction = TagsSortHandler(weakReference)::onTagsSort
        ))
    }

    /**
     * Attaches the sort rows to their RecyclerView; a selection coming from the adapter replaces
     * the whole sort config, and the rows are rebuilt so their state matches.
     */
    private fun setupSortList() {
        sortAdapter = MarketingPopupViewBinding(sortOptions)
        binding!!.sortRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding!!.sortRecyclerView.setAdapter(sortAdapter)
        sortAdapter?.setOnSortSelected { selectedOption ->
            sortOption.setSortConfig(selectedOption)
            refreshSortOptions()
        }
    }

    /**
     * Sets up the adapter and its callback parameters for selecting folders
     */
    private fun setupAdapter() {
        // Clears any earlier rows before the adapter is created on this same list.
        tableSectionsDataSource.clear()
        val weakReference = WeakReference(this)
        summaryAdapter = SummaryAdapter(this, lifecycleScope, tableSectionsDataSource)
        summaryAdapter!!.setPresetNames(SummaryFiltersStore.presetNames)
        binding!!.summaryRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(this@SummaryFiltersActivity)
            adapter = summaryAdapter
        }
        summaryAdapter!!.setOnItemClick(ItemClickHandler(weakReference)::onItemClick)
        summaryAdapter!!.setOnExpansionChanged(ExpansionChangeHandler(weakReference)::onExpansionChanged)
        summaryAdapter!!.setOnSelectAll(BackClickHandler(weakReference)::invoke)
        // Section toggles start on the main dispatcher and then switch to this activity's IO
        // context, so getChildFolders and subFoldersOf run off the main thread; toggleSection
        // posts its list changes back to the UI thread.
        summaryAdapter!!.setOnSectionToggle { item, position ->
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(this@SummaryFiltersActivity.coroutineContext) {
                    toggleSection(position, item)
                }
            }
        }
        // The adapter calls resolveItemState to learn each row's selection state from the current
        // selectedNames.
        summaryAdapter!!.setStateResolver(::resolveItemState)
    }

    /**
     * Forwards row clicks to onItemToggled; the index argument is not used.
     */
    private class ItemClickHandler(private val reference: WeakReference<SummaryFiltersActivity>) {

        fun onItemClick(
            item: SummaryListItem,
            index: Int
        ) {
            reference.get()?.onItemToggled(item)
        }
    }

    private class ExpansionChangeHandler(
        private val reference: WeakReference<SummaryFiltersActivity>
    ) {

        fun onExpansionChanged(isCollapsed: Boolean) {
            reference.get()?.notifyExpansionChangedInternal(isCollapsed)
        }
    }

    /**
     * Treats positions from 1 onward as the section rows and position 0 as a separate row, which
     * is refreshed after each expansion change. The range length is the current size of
     * tableSectionsDataSource.
     */
    private fun notifyExpansionChangedInternal(isCollapsed: Boolean) {
        summaryAdapter?.let {
            if (isCollapsed) it.notifyItemRangeInserted(1, tableSectionsDataSource.size)
            else it.notifyItemRangeRemoved(1, tableSectionsDataSource.size)
            it.notifyItemChanged(0)
        }
    }

    /**
     * Wired to the adapter's select-all callback, and forwards to onSelectAllClicked.
     */
    private class BackClickHandler(private val reference: WeakReference<SummaryFiltersActivity>) {

        fun invoke() {
            reference.get()?.onSelectAllClicked()
        }
    }

    /**
     * Each of the following handlers applies a single field and rebuilds the sort rows; the
     * position and item arguments are not used.
     */
    private class NameSortHandler(private val reference: WeakReference<SummaryFiltersActivity>) {

        fun onNameSort(position: Int, item: SortMenuItem) {
            val activity = reference.get() ?: return
            activity.applySortOption(SortOptions.SortOption.Name)
            activity.refreshSortOptions()
        }
    }

    private class UpdatedAtSortHandler(private val reference: WeakReference<SummaryFiltersActivity>) {

        fun onUpdatedAtSort(position: Int, item: SortMenuItem) {
            val activity = reference.get() ?: return
            activity.applySortOption(SortOptions.SortOption.UpdatedAt)
            activity.refreshSortOptions()
        }
    }

    private class QuantitySortHandler(private val reference: WeakReference<SummaryFiltersActivity>) {

        fun onQuantitySort(position: Int, item: SortMenuItem) {
            val activity = reference.get() ?: return
            activity.applySortOption(SortOptions.SortOption.Quantity)
            activity.refreshSortOptions()
        }
    }

    private class MinLevelSortHandler(private val reference: WeakReference<SummaryFiltersActivity>) {

        fun onMinLevelSort(position: Int, item: SortMenuItem) {
            val activity = reference.get() ?: return
            activity.applySortOption(SortOptions.SortOption.MinLevel)
            activity.refreshSortOptions()
        }
    }

    private class PriceSortHandler(private val reference: WeakReference<SummaryFiltersActivity>) {

        fun onPriceSort(position: Int, item: SortMenuItem) {
            val activity = reference.get() ?: return
            activity.applySortOption(SortOptions.SortOption.Price)
            activity.refreshSortOptions()
        }
    }

    private class NotesSortHandler(private val reference: WeakReference<SummaryFiltersActivity>) {

        fun onNotesSort(position: Int, item: SortMenuItem) {
            val activity = reference.get() ?: return
            activity.applySortOption(SortOptions.SortOption.Notes)
            activity.refreshSortOptions()
        }
    }

    private class TagsSortHandler(private val reference: WeakReference<SummaryFiltersActivity>) {

        fun onTagsSort(position: Int, item: SortMenuItem) {
            val activity = reference.get() ?: return
            activity.applySortOption(SortOptions.SortOption.Tags)
            activity.refreshSortOptions()
        }
    }

    /**
     * Updates the selected names for the toggled item and refreshes the list
     *
     * @param item The item whose selection was toggled.
     */
    private fun onItemToggled(item: SummaryListItem) {
        // Changes the selection first, so the toolbar, the Apply button and the redrawn rows all
        // read the updated list.
        updateSelection(item.node, item.childIds, item.hasChildren)
        updateMenuToolbar()
        notifyFiltersChanged()
        summaryAdapter?.notifyDataSetChanged()
    }

    /**
     * Expands or collapses an item, inserting or removing its descendant sections
     *
     * @param position The position of the item in the data source.
     * @param item The item at the given position.
     */
    private fun toggleSection(position: Int, item: SummaryListItem?) {
        // Called in the IO context; folder lookups happen here, while the changes to
        // tableSectionsDataSource and the adapter notification are posted to the UI thread. A null
        // item, or one already expanded, takes the collapse path.
        val sectionsToAdd: List<SummaryListItem>
        if (item == null || item.isExpanded) {
            item?.isExpanded = false
            runOnUiThread {
                // The row is read again by position on the UI thread, and every descendant
                // currently in the list is removed, not just the direct children.
                val section = tableSectionsDataSource[position]
                val titlesToRemove = collectChildSections(section.node)
                tableSectionsDataSource.removeAll(titlesToRemove)
                notifyAdapterChanged(this)
            }
        } else {
            // Each child row gets level + 1 and its own subfolder info, so it can be expanded
            // later. For example, expanding a level 0 row at position 2 with three child folders
            // inserts level 1 rows at positions 3, 4 and 5.
            item.isExpanded = true
            val childFolders = getChildFolders(item.node)
            sectionsToAdd = childFolders.map { folder ->
                val sectionItem = SummaryListItem(folder)
                val subFolders = subFoldersOf(folder)
                sectionItem.hasChildren = subFolders.isNotEmpty()
                sectionItem.children = subFolders
                sectionItem.childIds = subFolders.map { it.id }
                sectionItem.level = item.level + 1
                sectionItem
            }
            runOnUiThread {
                tableSectionsDataSource.addAll(position + 1, sectionsToAdd)
                notifyAdapterChanged(this)
            }
        }
        // This runs in the IO context, so the list is changed and the adapter notified on the UI thread.
    }

    /**
     * Walks down from parent using parentId, among rows currently in the list only. For example,
     * if rows B and C have parent A and D has parent B, collapsing A returns B, C and D, while a
     * collapsed grandchild that has no rows contributes nothing.
     */
    private fun collectChildSections(parent: NodeModelData): List<SummaryListItem> {
        val directChildren = tableSectionsDataSource.filter { item ->
            item.node.parentId == parent.id
        }
        val allDescendants = mutableListOf<SummaryListItem>()
        allDescendants.addAll(directChildren)
        directChildren.forEach { child ->
            allDescendants.addAll(collectChildSections(child.node))
        }
        return allDescendants
    }

    private fun notifyAdapterChanged(activity: SummaryFiltersActivity) {
        activity.summaryAdapter?.notifyDataSetChanged()
    }

    /**
     * Fetches child folders for a given [parentModel], sorted by name.
     *
     * @param parentModel Optional parent [NodeModelData]. If `null`, top-level folders are fetched.
     * @return A list of child [NodeModelData] objects for the given parent.
     */
    private fun getChildFolders(parentModel: NodeModelData?): List<NodeModelData> {
        // Sorts by the "name" field, with the flag true; a null parent gives the top-level
        // folders, which populateDataSource uses.
        return NodeModelData.fetchFolders(
            parent = parentModel,
            sortBy = hashMapOf("name" to true),
            filter = null
        )
    }

    /**
     * Populates the default list of items by fetching child folders asynchronously,
     * then updates the adapter and refreshes the UI with the retrieved data.
     *
     * **Flow:**
     * 1. Launch coroutine within the [lifecycleScope] on the main thread.
     * 2. Execute a background call (via Dispatchers.IO) to fetch folder items.
     * 3. Add the fetched items to [tableSectionsDataSource].
     * 4. Update dependent UI elements (e.g. Apply button).
     * 5. Notify the adapter that data has changed.
     */
    private fun populateDataSource() {
        // The folder fetch runs in the activity's IO context, and the rows are added and the
        // adapter refreshed back on the main dispatcher, where views may be touched.
        lifecycleScope.launch(Dispatchers.Main) {
            val sectionItems = withContext(this@SummaryFiltersActivity.coroutineContext) {
                mapFoldersToSections(getChildFolders(null))
            }
            tableSectionsDataSource.addAll(sectionItems)
            notifyFiltersChanged()
            summaryAdapter?.setItems(tableSectionsDataSource)
            summaryAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds top-level rows with their subfolder info; unlike the rows that toggleSection creates,
     * these do not set level.
     */
    private fun mapFoldersToSections(folders: List<NodeModelData>): List<SummaryListItem> {
        return folders.map { folder ->
            SummaryListItem(folder).apply {
                val subFolders = subFoldersOf(folder)
                hasChildren = subFolders.isNotEmpty()
                children = subFolders
                childIds = subFolders.map { it.id }
            }
        }
    }

    /**
     * Updates the colors and enabled state of the Apply button based on whether
     * the filters changed and anything is selected.
     */
    private fun updateApplyButton() {
        // Enabled only when the filters differ from their values at creation and something is
        // chosen. For example, if the state is unselected and the list is empty, the button stays
        // disabled even if that differs from the start; one selected id, added since creation,
        // enables it.
        val (bgColor, textColor, isEnabled) = if (hasFilterChanged() && (selectedNames.isNotEmpty() || !selectionState.isUnselected())) {
            Triple(
                ThemeColors.accent(),
                ThemeColors.onAccent(),
                true
            )
        } else {
            Triple(
                ThemeColors.disabledBackground(),
                ThemeColors.disabledText(),
                false
            )
        }
        binding!!.applyButton.setTextStyle(
            style = TextStyles.forStyle(TextStyle.Subhead2),
            textColor = textColor
        )
        // Uses the same color for the background and the stroke, so the border blends into the
        // fill.
        binding!!.applyButton.setRoundedBackground(
            cornerRadiusDp = 8f,
            backgroundColorRes = bgColor,
            strokeColorRes = bgColor
        )
        binding!!.applyButton.isEnabled = isEnabled
    }

    /**
     * Fetches every folder on IO, keeps the ids that are also preset names, and writes that list
     * to the store as the new selection. The select-all state is set only after the fetch returns.
     */
    private fun selectAllItems() {
        lifecycleScope.launch(Dispatchers.Main) {
            val allFolders = getAllFolders()
            val validNames = allFolders.mapNotNull { folder ->
                folder.id.takeIf { it in presetNames }
            }
            selectionState = ItemSummaryState.Selected
            saveSelection(ArrayList(validNames))
            notifyFiltersChanged()
        }
    }

    /**
     * Pushes the select-all state to the adapter and redraws every row, then re-evaluates the
     * Apply button.
     */
    private fun notifyFiltersChanged() {
        summaryAdapter?.let {
            it.setSelectionState(selectionState)
            it.notifyItemRangeChanged(
                0,
                it.itemCount
            )
        }
        updateApplyButton()
    }

    private suspend fun getAllFolders(): List<NodeModelData> {
        return withContext(Dispatchers.IO) {
            NodeModelData.fetchAllFolders()
        }
    }

    /**
     * Updates the selected names after an item was toggled.
     *
     * An item without children is simply added to or removed from the selection.
     * For an item with children, a selected item is removed together with its selected children;
     * otherwise the item and its preset children are added, or the children are removed.
     *
     * @param item The node whose selection state is being modified.
     * @param childToggles Names of the node's children.
     * @param hasChildren Whether the node has children.
     */
    private fun updateSelection(
        item: NodeModelData,
        childToggles: List<String>,
        hasChildren: Boolean
    ) {
        // Only ids found in presetNames can be added as children; removal uses the unfiltered
        // childToggles.
        val filteredChildToggles = childToggles.filter { it in presetNames }
        val itemName = item.id
        // A selected parent is deselected together with each of its children that is currently
        // selected.
        if (hasChildren) {
            val existingIndex = selectedNames.indexOfFirst { it == itemName }
            if (existingIndex >= 0) {
                val childrenSelected = childToggles.filter { childName ->
                    selectedNames.any { it == childName }
                }
                selectedNames.removeAt(existingIndex)
                if (childrenSelected.isNotEmpty()) removeSelections(childrenSelected)
                return
            }
            val itemIsPreset = itemName in presetNames
            if (!itemIsPreset && filteredChildToggles.isEmpty()) {
                if (filteredChildToggles.count { it in selectedNames } == filteredChildToggles.size) {
                    removeSelections(childToggles)
                    return
                }
                addMissingSelections(filteredChildToggles, filteredChildToggles)
                return
            }
            // Reached when the item is preset or has at least one preset child; the item's own id
            // is added even if it is not preset, followed by any preset children not yet selected.
            selectedNames.add(itemName)
            addMissingSelections(filteredChildToggles, filteredChildToggles)
            return
        } else {
            // A leaf toggles: it is removed if present, or added only if it is a preset name;
            // otherwise nothing changes.
            val existingIndex = selectedNames.indexOfFirst { it == itemName }
            if (existingIndex >= 0) {
                selectedNames.removeAt(existingIndex)
                return
            }
            if ((itemName in presetNames)) {
                selectedNames.add(itemName)
                return
            }
            return
        }
    }

    /**
     * Removes only the first occurrence of each name; names not in the list are ignored.
     */
    private fun removeSelections(childToggles: List<String>) {
        childToggles.forEach { childName ->
            val index = selectedNames.indexOfFirst { it == childName }
            if (index >= 0) selectedNames.removeAt(index)
        }
    }

    /**
     * Adds each name that is not yet selected and that is either preset or in
     * filteredChildToggles, so no duplicates are added. For example, with the selection [a] and
     * names [a, b], only b is added.
     */
    private fun addMissingSelections(
        filteredChildToggles: List<String>,
        descendantsToToggle: List<String>
    ) {
        descendantsToToggle.forEach { descendantName ->
            val isMissing = !selectedNames.any {
                it == descendantName
            }
            if (isMissing && (descendantName in presetNames || descendantName in filteredChildToggles)) selectedNames.add(descendantName)
        }
    }

    /**
     * A row is drawn as Selected when its own id is in selectedNames. Rows with children also
     * receive the subset of their children whose ids are selected, so the adapter can show partial
     * selection; other rows get an empty list.
     */
    private fun resolveItemState(item: SummaryListItem): SelectionResult {
        val model = item.node
        val isLeaf = !item.hasChildren
        return if (isLeaf) {
            selectedNames.firstOrNull { it == model.id }?.let {
                SelectionResult(ItemSummaryState.Selected, emptyList())
            }
                ?: SelectionResult(ItemSummaryState.Unselected, emptyList())
        } else if (item.children.isNotEmpty()) {
            val toggledChildren = item.children.filter { child ->
                selectedNames.any { it == child.id }
            }
            when {
                selectedNames.any { it == model.id } -> SelectionResult(ItemSummaryState.Selected, toggledChildren)
                else -> SelectionResult(ItemSummaryState.Unselected, toggledChildren)
            }
        } else {
            selectedNames.firstOrNull { it == model.id }?.let {
                SelectionResult(ItemSummaryState.Selected, emptyList()) // no children
            } ?: SelectionResult(ItemSummaryState.Unselected, emptyList())
        }
    }

    private fun saveSelection(selectedNames: ArrayList<String>) {
        SummaryFiltersStore.updateSelectedNames(selectedNames)
    }

    /**
     * Toggles select-all: if it is not currently Selected, every preset folder is selected
     * asynchronously; otherwise the list is cleared and the state set to Unselected at once. The
     * toolbar is refreshed right away in both cases.
     */
    private fun onSelectAllClicked() {
        if (selectionState != ItemSummaryState.Selected) selectAllItems()
        else {
            selectedNames.clear()
            selectionState = ItemSummaryState.Unselected
            notifyFiltersChanged()
        }
        updateMenuToolbar()
    }

    /**
     * Removes any earlier button before deciding, so Reset appears at most once and disappears
     * when the selection matches the persisted state again.
     */
    private fun updateMenuToolbar() {
        menuToolbar.clearTextButton()
        if (hasMenuChanged()) {
            menuToolbar.setUpTextButton(
                textButton = MenuToolbar.TextButton(
                    title = "Reset",
                    textColorResId = ThemeColors.accent(),
                    action = {
                        SummaryFiltersStore.onReset?.invoke()
                        onBackPressed()
                    }
                )
            )
        }
    }

    /**
     * Compares against the persisted snapshot, checking the select-all flag first, then the list
     * size, then the elements in order. For example, [a, b] against [b, a] counts as changed.
     */
    private fun hasMenuChanged(): Boolean {
        val originalPresetNames = persistedState.names ?: arrayListOf()
        val originalSelectionState = persistedState.allSelected
        return when {
            originalSelectionState != selectionState.isSelected() -> true
            originalPresetNames.size != selectedNames.size -> true
            else -> originalPresetNames != ArrayList(selectedNames)
        }
    }

    /**
     * Same comparison as hasMenuChanged, but against the values taken when the screen was created,
     * and with the state compared to the store's current selectionState.
     */
    private fun hasFilterChanged(): Boolean {
        return when {
            selectionState != SummaryFiltersStore.selectionState -> true
            initialSelectedNames.size != selectedNames.size -> true
            else -> initialSelectedNames != ArrayList(selectedNames)
        }
    }

    /**
     * Read from the store on each access, so changes to the store's preset names are seen at once.
     */
    private val presetNames: List<String>
        get() = SummaryFiltersStore.presetNames

    /**
     * Read from the store on each access; the add, remove and clear calls in this class act on the
     * list the store returns.
     */
    private val selectedNames: ArrayList<String>
        get() = SummaryFiltersStore.selectedNames

    companion object

}
