/*
 * Shows a read-only summary of the items that share one source id, optionally limited to a set of
 * parent folders. The top part is a header with the name, photo, counts, quantity, price, total
 * value, tags, notes, up to two barcode labels and item-group variants. Below it is a grouped list
 * of the matching nodes. onCreate reads the intent extras, builds the toolbar and fixed field
 * styling, and resolves the sort option before subscribing to the view model's node query. Each
 * emission replaces `nodes`, reloads the item group, rebuilds the ItemListModel and redraws the
 * header and the list. Selection mode swaps the toolbar to move, select-all and more actions that
 * work on `selectedNodes`. The filter and item-group screens report back through callbacks stored
 * on shared session objects, which re-run the query or replace the group model.
 */
package com.norretec.mythings.features.itemsummary

import actions.MoreActionsMenu
import actions.MoveSelection
import actions.NodeActions
import adapters.SummaryAdapter
import adapters.TagAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import barcode.Barcode
import barcodeview.BarcodeView
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout
import com.norretec.mythings.customui.layoutmanager.SafeFlexboxLayoutManager
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.itemgroupdetails.ItemGroupSummaryActivity
import com.norretec.mythings.utils.ItemHeaderInfo
import common.analytics
import common.applyModalTransition
import common.currencyFormatter
import common.notifyNodesChanged
import common.openFolder
import common.setModalFlags
import common.showActionSnackbar
import common.showLoadingDialog
import common.updateStatusBar
import common.userPreferences
import databinding.ActivityItemSummaryBinding
import databinding.ItemNameContainerBinding
import databinding.ItemValueContainerBinding
import databinding.QrContainerLayoutBinding
import dialog.ActionAlertDialog
import dialog.AlertAction
import entity.JournalSource
import entity.NodeEntity
import events.AnalyticsEvent
import events.trackScreen
import filters.FolderFilter
import filters.ItemGroupSummarySession
import grouping.SummaryFilterSession
import grouping.SummaryGroup
import helpers.JournalInfo
import helpers.SyncAction
import helpers.canEdit
import helpers.hasPlaceholderPhoto
import helpers.isFolder
import helpers.isItem
import helpers.logJournal
import hint.Hint
import itemgroup.ItemGroupVariantsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import labels.LabelEntry
import model.ItemGroup
import model.Node
import model.NodeItem
import model.accessRole
import model.toNode
import model.variantIds
import model.variants
import org.json.JSONObject
import photopreview.PhotoPreviewSession
import photos.loadPreviewPhotos
import photos.updatePhotos
import photoview.ItemPhotoView
import sort.SortConfig
import source.Source
import summary.ItemListModel
import summary.PreviewLauncher
import summaryheader.ItemHeaderView
import sync.SyncOperation
import theme.AppColors
import theme.TextStyle
import theme.Typography
import theme.setRoundedBorder
import theme.setTypography
import theme.setVisible
import dimens.dpToPx
import dimens.dpToPxFloat
import toolbar.MenuToolbar
import tooltip.TooltipView
import tracking.PreviewTracker
import viewmodel.ItemSummaryViewModel
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope, so withContext(coroutineContext) inside member functions runs on the
 * lifecycle's job with the IO dispatcher instead of the main thread.
 */
class ItemSummaryActivity : BaseActivity(), CoroutineScope {
    /**
     * Nullable so that onDestroy can drop the view hierarchy. getBinding() force-unwraps it, and
     * only showLoadingProgress checks for null before using it.
     */
    private var binding: ActivityItemSummaryBinding? = null
    private lateinit var menuToolbar: MenuToolbar
    /**
     * Keyed by label position, 1 or 2. initItemGroupsViews clears and refills it on every model
     * update, and updateQrLabelViews reads the key to pick the container each label goes into.
     */
    private var qrLabelStack = HashMap<Int, LabelEntry>()
    /**
     * Section layout handed to the list adapter. updateSummaryGroups rebuilds it from `nodes` on
     * every list refresh.
     */
    private var summaryGroups: ArrayList<SummaryGroup> = ArrayList()
    private var mAdapter: SummaryAdapter? = null
    /**
     * Comes from the "sId" extra. When it is absent, fetchNodeList returns before observing
     * anything, so no list data arrives.
     */
    private var sourceId: String? = null
    /**
     * Comes from the "parentIDs" extra or from the filter screen. Null means no folder filter.
     * More than one id switches the header title to "Multiple Folders".
     */
    private var parentIds: ArrayList<String>? = null
    private var fullFolderPath: SpannableStringBuilder? = null
    /**
     * First node of the latest emission. It supplies the parent folder name for the title and the
     * entity opened by the folder-name tap.
     */
    private var currentNode: Node? = null
    /**
     * Assigned only in getExtrasFromIntent. It is handed to the filter screen as its starting
     * folder filter.
     */
    private var parentIdState = FolderFilter(false, null)
    /**
     * loadSortOption assigns it in onCreate before fetchNodeList first reads it. The filter
     * screen's onSortChange replaces it later.
     */
    private lateinit var sortOption: SortConfig.Option
    private var viewModel: ItemSummaryViewModel? = null
    private var isAllFolders = false
    /**
     * Latest query result, empty until the first emission. It drives the toolbar layout, grouping,
     * counts, select-all and the empty state.
     */
    private var nodes: List<Node> = emptyList()
    /**
     * Recreated from `nodes` on every emission rather than updated in place.
     */
    private var itemListModel: ItemListModel? = null
    private var isSelectionMode = false
    /**
     * toggleNodeSelection matches entries by id, so a node from a newer emission with the same id
     * still deselects the stored one.
     */
    private var selectedNodes = HashSet<Node>()
    /**
     * Set after a move or a bulk delete.
     */
    private var isDataChanged = false
    /**
     * Either fetched for the first node's itemGroupId or returned by the item group screen.
     * updateVariantsView and the variant title visibility depend on it.
     */
    private var itemGroupModel: ItemGroup? = null

    /**
     * Created on first use and then reused: updateVariantsView re-runs setup on this same instance
     * and attaches it only when it has no parent yet. The tap handler reaches the activity only
     * through a WeakReference.
     */
    private val itemGroupListView: ItemGroupVariantsView? by lazy {
        val weakActivity = WeakReference(this)
        ItemGroupVariantsView(this).apply {
            setOnItemGroupTap {
                weakActivity.get()?.openItemGroupSummary()
            }
            // The edit callback is empty, and updateVariantsView also turns editing off with
            // setAllowsEdit(false).
            setOnEditButtonAction { }
        }
    }
    /**
     * fetchNodeList attaches this to each new query LiveData, and every emission is routed into
     * updateNodeList.
     */
    private val nodeListObserver = Observer<List<Node>> { allNodeList ->
        updateNodeList(allNodeList)
    }
    /**
     * Registered in onCreate and unregistered in onDestroy. Any local broadcast with the
     * "HandleOpenFolderLinkNotification" action closes this screen; the intent contents are
     * ignored.
     */
    private val summaryfiltersNotificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            finish()
        }
    }

    /**
     * Recomputed on each access as the lifecycle scope's job plus Dispatchers.IO. Work run through
     * it is cancelled with the lifecycle and stays off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + Dispatchers.IO

    companion object {}

    /**
     * The order matters. The binding must exist before the toolbar is added to it. Extras must be
     * read before fetchNodeList uses sourceId and parentIds. setupUI creates the view model that
     * fetchNodeList queries, and loadSortOption sets the lateinit sortOption that fetchNodeList
     * reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        menuToolbar = MenuToolbar(this)
        binding = ActivityItemSummaryBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        getExtrasFromIntent()
        setupMenuToolbar()
        setupUI()
        loadSortOption()
        fetchNodeList()
        registerForEvent()
    }

    override fun onDestroy() {
        super.onDestroy()

        // From here on, any path that calls getBinding() would throw because the binding is null;
        // callbacks held by dialogs or session objects can still run after this.
        binding = null
        unregisterForEvent()
    }

    override fun onResume() {
        super.onResume()

        trackScreen("ItemSummaryActivity")
        // Passes true, the same value updateToolbarAppearance uses outside selection mode.
        updateStatusBar(this, true)
    }

    /**
     * A missing "parentIDs" extra produces a filter with the flag true and a null list. A present
     * list, even an empty one, is copied into the FolderFilter, so the filter does not share the
     * list object held in parentIds.
     */
    private fun getExtrasFromIntent() {
        if (intent != null) {
            sourceId = intent?.getStringExtra("sId")
            val ids = intent?.getStringArrayListExtra("parentIDs")
            parentIds = ids
            parentIdState = FolderFilter(ids == null, ids?.let { ArrayList(it) })
            // Copies the filter's flag into a plain field, which the query and the filter screen
            // read and the filter callback overwrites.
            isAllFolders = parentIdState.isAllFolders
        }
    }

    /**
     * The first build happens with `nodes` empty and selection mode off, so only the filter button
     * shows until the first emission calls updateMenuToolbar.
     */
    private fun setupMenuToolbar() {
        getBinding().toolbarContainer.addView(menuToolbar)
        menuToolbar.setNavigationItem(getMenuToolbarArrowItem())
        menuToolbar.setUpIconButtons(getItemSummaryActivityNavbarItems())
    }

    private fun registerForEvent() {
        val filter = IntentFilter()
        filter.addAction("HandleOpenFolderLinkNotification")
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(summaryfiltersNotificationReceiver, filter)
    }

    private fun unregisterForEvent() {
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(summaryfiltersNotificationReceiver)
    }

    /**
     * Returns one of three tints: white when anything is selected, dimmed white in selection mode
     * with nothing selected, and primary text colour otherwise. The move and more buttons share
     * it, so they dim together.
     */
    private fun getMoreButtonColor(): Int {
        return when {
            hasSelectedNodes() -> AppColors.white
            isSelectionMode -> AppColors.disabledWhite
            else -> AppColors.textPrimary
        }
    }

    private fun hasSelectedNodes(): Boolean {
        return selectedNodes.isNotEmpty()
    }

    /**
     * Empty outside selection mode. With three nodes selected it returns "3 selected".
     */
    private fun getItemSummaryActivityNavbarTitle(): String {
        return if (isSelectionMode) {
            "${selectedNodes.size} selected"
        } else ""
    }

    /**
     * Counts by entity kind; nodes whose entity is null or is neither an item nor a folder are
     * left out. For example, 2 items and 1 folder give "2 Items & 1 Folder", 1 folder alone gives
     * "1 Folder", and an empty selection gives "".
     */
    private fun computeSelectedItemsInfo(): String {
        val totalSelectedItems = selectedNodes.count { it.entity?.isItem() == true }
        val totalSelectedFolders = selectedNodes.count { it.entity?.isFolder() == true }

        var summaryText = ""
        if (totalSelectedItems > 0) {
            summaryText = "$totalSelectedItems Item${if (totalSelectedItems > 1) "s" else ""}"
        }

        if (totalSelectedFolders > 0) {
            if (totalSelectedItems > 0) {
                summaryText += " & "
            }

            summaryText += "$totalSelectedFolders Folder${if (totalSelectedFolders > 1) "s" else ""}"
        }

        return summaryText
    }

    /**
     * Picks one of three button sets. Selection mode shows move, select-all and more; no nodes
     * shows only the filter; otherwise filter, select and more. updateMenuToolbar rebuilds the set
     * whenever any of these inputs changes.
     */
    private fun getItemSummaryActivityNavbarItems(): ArrayList<MenuToolbar.IconButton> {
        return if (isSelectionMode) {
            arrayListOf(
                getMoveFolderItem(),
                getSelectAllItem(),
                getMoreItem()
            )
        } else if (nodes.isEmpty()) {
            arrayListOf(
                getItemSummaryActivityFilterItem(),
            )
        } else {
            arrayListOf(
                getItemSummaryActivityFilterItem(),
                getSelectItem(),
                getMoreItem()
            )
        }
    }

    /**
     * Launches a main-dispatcher coroutine because showFiltersScreen suspends while it loads
     * folders on IO.
     */
    private fun getItemSummaryActivityFilterItem(): MenuToolbar.IconButton {
        return MenuToolbar.IconButton(
            R.drawable.filter_options,
            onClick = {
                val weakThis = WeakReference(this@ItemSummaryActivity)
                lifecycleScope.launch(Dispatchers.Main) {
                    weakThis.get()?.showFiltersScreen()
                }
            },
        )
    }

    /**
     * Resets first so buttons from the previous state are not kept. It also refreshes the
     * navigation icon and the "n selected" title.
     */
    private fun updateMenuToolbar() {
        menuToolbar.reset()
        menuToolbar.setNavigationItem(getMenuToolbarArrowItem())
        menuToolbar.setUpIconButtons(getItemSummaryActivityNavbarItems())
    }

    /**
     * Light outside selection mode and dark inside it. The status bar follows unless the caller
     * opts out.
     */
    private fun updateToolbarAppearance(shouldUpdateStatusBar: Boolean = true) {
        val isLight = !isSelectionMode
        menuToolbar.updateAppearance(isLight, isLight)
        if (shouldUpdateStatusBar) {
            updateStatusBar(this, isLight)
        }
    }

    private fun getMoreItem(): MenuToolbar.IconButton {
        return MenuToolbar.IconButton(
            R.drawable.more_options,
            getMoreButtonColor(),
            {
                onMoreBarButtonTap(it)
            },
        )

    }

    /**
     * In selection mode the menu acts on the selected nodes, gets no model, and does nothing if
     * the selection maps to no entities. Otherwise it acts on every node of the current model.
     */
    private fun onMoreBarButtonTap(view: View) {
        if (isSelectionMode) {
            if (NodeActions.toEntities(selectedNodes).isEmpty()) return
            loadMoreData(selectedNodes.toList(), null, MoreActionsMenu.Type.ItemsScreenMoreBarButtonItem, view)
        } else {
            loadMoreData(
                itemListModel?.nodes ?: emptyList(),
                itemListModel,
                MoreActionsMenu.Type.ItemsScreenMoreBarButtonItem,
                view
            )
        }
    }

    /**
     * The action callback finds the activity through a weak reference and rebuilds the entity list
     * from the captured nodeList. Actions therefore apply to the nodes as they were when the menu
     * opened, because nodeList is a copied list, not the live selection. Only five actions are
     * routed; any other one is ignored.
     */
    private fun loadMoreData(
        nodeList: List<Node>,
        model: ItemListModel?,
        buttonItemTypeEnum: MoreActionsMenu.Type,
        view: View
    ) {
        val selectedItemsInfo = computeSelectedItemsInfo()

        val moreActionsMenu = MoreActionsMenu(buttonItemTypeEnum, 0)
        val weakActivity = WeakReference(this)
        moreActionsMenu.show(
            this,
            view,
            model,
            NodeActions.toEntities(nodeList.toHashSet()),
            selectedItemsInfo
        ) { action ->
            val activity = weakActivity.get() ?: return@show
            val entities = NodeActions.toEntities(nodeList.toHashSet())
            when (action) {
                MoreActionsMenu.Action.UpdateQuantity -> activity.updateQuantities(nodeList)
                MoreActionsMenu.Action.Export -> activity.exportNodes(entities)
                MoreActionsMenu.Action.Delete -> activity.showDeleteConfirmation(entities)
                MoreActionsMenu.Action.History -> activity.showNodeHistory(entities)
                MoreActionsMenu.Action.Labels -> activity.createLabels(entities)
                else -> Unit
            }
        }
    }

    private fun getSelectItem(): MenuToolbar.IconButton {
        return MenuToolbar.IconButton(
            R.drawable.select_black,
            onClick = {
                toggleSelectionMode()
            },
        )

    }

    private fun getSelectAllItem(): MenuToolbar.IconButton {
        return MenuToolbar.IconButton(
            R.drawable.select_all,
            AppColors.white,
            {
                toggleSelectAll()
            },
        )

    }

    /**
     * When the selection size equals the node count, it clears the selection. Otherwise it adds
     * every node the adapter holds, and the HashSet drops duplicates by Node equality.
     */
    private fun toggleSelectAll() {
        if (selectedNodes.size == nodes.size) selectedNodes.clear()
        else {
            selectedNodes.addAll(mAdapter?.getNodes() ?: ArrayList())
        }
        updateMenuToolbar()
        mAdapter?.updateSelection(isSelectionMode, selectedNodes)
    }

    private fun toggleSelectionMode() {
        if (!isSelectionMode) {
            updateSelectionMode(true)
        } else {
            updateSelectionMode(false)
        }
    }

    /**
     * Leaving selection mode empties the selection before the second toolbar rebuild, so the title
     * and tints reflect zero selected. The summary header is hidden while selecting, and the
     * adapter gets the new mode and selection.
     */
    private fun updateSelectionMode(isEnabled: Boolean) {
        isSelectionMode = isEnabled
        updateToolbarAppearance()
        updateMenuToolbar()
        if (!isSelectionMode) {
            selectedNodes.clear()
        }
        updateMenuToolbar()
        getBinding().summaryInfoView.setVisible(!isSelectionMode)
        mAdapter?.updateSelection(isSelectionMode, selectedNodes)
    }

    /**
     * Items that do not convert to a node are ignored. The lookup is by id, and the tapped
     * position is passed on to the adapter.
     */
    private fun toggleNodeSelection(item: NodeItem, position: Int) {
        val node = item.toNode() ?: return
        val selectedNode = selectedNodes.firstOrNull { it.id == node.id }
        if (selectedNode != null) {
            selectedNodes.remove(selectedNode)
        } else {
            selectedNodes.add(node)
        }
        updateMenuToolbar()
        mAdapter?.updateSelection(isSelectionMode, selectedNodes, position)
    }

    /**
     * Does not leave selection mode or rebuild the toolbar. Callers that need that, such as
     * bulkDeleteAction, call updateMenuToolbar themselves.
     */
    private fun clearSelection() {
        selectedNodes.clear()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Moves only when something is selected; the dimmed tint from getMoreButtonColor marks that
     * no-op state.
     */
    private fun getMoveFolderItem(): MenuToolbar.IconButton {
        return MenuToolbar.IconButton(
            R.drawable.icon_24_px_move_folder,
            getMoreButtonColor(),
            {
                if (hasSelectedNodes()) {
                    moveNode(selectedNodes.toList())
                }
            },
        )
    }

    /**
     * In selection mode the navigation item is a cross that exits selection mode instead of
     * leaving the screen, and it carries the "n selected" title.
     */
    private fun getMenuToolbarArrowItem(): MenuToolbar.NavigationItem {
        val icon = if (isSelectionMode) {
            R.drawable.menu_cross_icon
        } else R.drawable.menu_back_arrow
        val title = getItemSummaryActivityNavbarTitle()

        return MenuToolbar.NavigationItem(
            icon,
            {
                if (isSelectionMode) updateSelectionMode(false)
                else onBackPressed()
            },
            title
        )
    }

    /* UI properties */
    private fun getBinding(): ActivityItemSummaryBinding {
        // Valid only between onCreate and onDestroy; any other call throws.
        return binding!!
    }

    private fun getTagRecyclerView(): RecyclerView {
        return getBinding().addTagRecyclerView
    }

    private fun getFirstQrCenterLinearLayout(): LinearLayout {
        return getBinding().codeContainer1
    }

    private fun getSecondQrCenterLinearLayout(): LinearLayout {
        return getBinding().codeContainer2
    }

    private fun getDefaultItemGroupImageView(): ImageView {
        return getBinding().itemImageView
    }

    private fun getItemValueContainer(): ItemValueContainerBinding {
        return getBinding().itemValueContainer
    }

    private fun getItemVariantTitle(): TextView {
        return getBinding().itemVariantTitle
    }

    /**
     * This container is made visible by updateQrLabelViews when labels are drawn.
     */
    private fun getBackgroundColorView(): ConstraintLayout {
        return getBinding().labelsContainer
    }

    private fun getItemSummaryNameLabel(): ItemNameContainerBinding {
        return getBinding().nameContainer
    }

    private fun getItemSummaryIdentifierWrapper(): LinearLayout {
        return getBinding().nameContainerView
    }

    private fun getNotesContainer(): View {
        return getBinding().notesContainer
    }

    private fun getNotesField(): EditText {
        return getBinding().notesField
    }

    private fun getItemSummaryTitle(): TextView {
        // Holds the "n items" count text set in updateViewWithSummaryItemList.
        return getBinding().similarCountTextView
    }

    private fun getBodyView(): ConstraintLayout {
        return getBinding().similarItemsCountContainer
    }

    private fun getTagContainer(): View {
        return getBinding().tagContainer
    }

    private fun getVariantsContainer(): LinearLayout {
        return getBinding().variantsContainer
    }

    private fun getItemSummaryNameTextField(): AppCompatEditText {
        return getItemSummaryNameLabel().itemNameEditText
    }

    private fun getItemSummaryNameCornerContainer(): ConstraintLayout {
        return getItemSummaryNameLabel().norretecIDContainer
    }

    private fun getItemSummaryNameTitle(): TextView {
        return getItemSummaryNameLabel().parentNameLabel
    }

    private fun getAlertImageView(): ImageView {
        return getItemValueContainer().alertImageView
    }

    private fun getCostSeparator(): View {
        return getItemValueContainer().costSeparator
    }

    private fun getMinLevelInputLayout(): CustomTextInputLayout {
        return getItemValueContainer().minLevelInputLayout
    }

    private fun getMinLevelTextField(): EditText {
        return getMinLevelInputLayout().edtInput
    }

    private fun getPriceContainer(): ConstraintLayout {
        return getItemValueContainer().priceContainer
    }

    private fun getPriceInputLayout(): CustomTextInputLayout {
        return getItemValueContainer().priceInputLayout
    }

    private fun getPriceTextField(): EditText {
        return getPriceInputLayout().edtInput
    }

    private fun getQuantityInputLayout(): CustomTextInputLayout {
        return getItemValueContainer().quantityInputLayout
    }

    private fun getQuantityTextField(): EditText {
        return getQuantityInputLayout().edtInput
    }

    private fun getQuantityPlusMinusView(): ConstraintLayout {
        return getItemValueContainer().quantityPlusMinusView
    }

    private fun getTotalValueContainer(): ConstraintLayout {
        return getItemValueContainer().totalValueContainer
    }

    private fun getTotalValueInputLayout(): CustomTextInputLayout {
        return getItemValueContainer().totalValueInputLayout
    }

    private fun getTotalValueTextField(): EditText {
        return getTotalValueInputLayout().edtInput
    }

    private fun getTotalValueSeparator(): View {
        return getItemValueContainer().totalValueSeparator
    }

    /* UI Action and data fetch */
    private fun setupUI() {
        // Scoped to this activity. It must exist before fetchNodeList runs, because a null view
        // model makes the query silently yield nothing.
        viewModel = ViewModelProvider(this).get(ItemSummaryViewModel::class.java)

        getItemSummaryNameTextField().setTypography(Typography.font(TextStyle.LargeTitle), AppColors.textPrimary)
        getTotalValueTextField().setTypography(Typography.regular(TextStyle.Footnote), AppColors.textSecondary)
        getItemSummaryTitle().setTypography(Typography.semibold(TextStyle.Footnote), AppColors.accent)

        getBodyView().setRoundedBorder(dpToPxFloat(2f), AppColors.textSecondary, dpToPx(1), AppColors.white)

        // These controls are hidden because this screen is read-only.
        for (view in listOf(
            getQuantityPlusMinusView(),
            getItemValueContainer().minLevelInfoOrSeparatorView,
            getAlertImageView()
        )) {
            view.visibility = View.GONE
        }

        // Value and notes fields are display-only: they get body styling and are neither clickable
        // nor enabled.
        for (nameTextField in listOf(
            getPriceTextField(),
            getQuantityTextField(),
            getMinLevelTextField(),
            getNotesField()
        )) {
            nameTextField.setTypography(Typography.regular(TextStyle.Footnote), AppColors.textPrimary)
            nameTextField.isClickable = false
            nameTextField.isEnabled = false
        }
    }

    /**
     * Uses the shared items sort when it is a real choice, but swaps Manual for the default
     * option, since the filter session marks manual sort unavailable here. When the shared option
     * is default or unset, it falls back to the saved JSON preference, and then to UpdatedAt
     * descending (newest first).
     */
    private fun loadSortOption() {
        var option = SortConfig.shared().itemsSort.option
        if (!option.isDefault && !option.isUnset) {
            if (option.field == SortConfig.Field.Manual) {
                option = SortConfig.Option.defaultOption()
            }
        } else {
            val savedSortOption = userPreferences().itemSortJson
            option = if (savedSortOption != null) {
                SortConfig.Option(savedSortOption)
            } else {
                SortConfig.Option(SortConfig.Field.UpdatedAt, SortConfig.Direction.Descending)
            }
        }
        sortOption = option
    }

    /**
     * Works on a copy of the shared config, so changing the option here leaves the shared instance
     * alone.
     */
    private fun createSortConfig(): SortConfig {
        val sortConfig = SortConfig.copyOf(SortConfig.shared())
        sortConfig.updateOption(sortOption)
        return sortConfig
    }

    /**
     * Turns the sort option into a key and direction pair. The direction becomes "ASC" or "DESC",
     * and Name or Notes get " COLLATE NOCASE" appended so letter case does not affect order. Name
     * ascending, for example, yields (field value + " COLLATE NOCASE", "ASC"). It runs again after
     * every filter or sort change and observes the new LiveData with the same observer.
     */
    private fun fetchNodeList() {
        // Detaches the observer through the view model before a new query is observed.
        observeNodeChanges()
        // Without a source id no query is made, though the observer has already been detached
        // above.
        val localId = sourceId ?: return
        val order = if (sortOption.direction == SortConfig.Direction.Ascending) {
            "ASC"
        } else "DESC"
        val field = sortOption.field
        var key = field.value
        if ((field == SortConfig.Field.Name) || (field == SortConfig.Field.Notes)) {
            key = "$key COLLATE NOCASE"
        }

        val queryObserve = viewModel?.getNodes(
            localId,
            parentIds,
            isAllFolders,
            Pair(key, order),
        )

        // Tied to this activity's lifecycle, so emissions arrive only while it is started and stop
        // when it is destroyed.
        queryObserve?.observe(this@ItemSummaryActivity, nodeListObserver)
    }

    /**
     * Despite the name, this only asks the view model to remove the current observer.
     */
    private fun observeNodeChanges() {
        viewModel?.removeObserver(nodeListObserver)
    }

    /**
     * `nodes` is set right away, but the dependent updates run in a main-dispatcher coroutine
     * because fetchItemGroupModelIfNeeded suspends. The group is loaded before the model and
     * header are rebuilt, so updateVariantsView sees it. The weak reference skips the work if the
     * activity is already gone.
     */
    private fun updateNodeList(nodeList: List<Node>) {
        nodes = nodeList

        val weakThis = WeakReference(this)
        lifecycleScope.launch(Dispatchers.Main) {
            weakThis.get()?.let { activity ->
                activity.currentNode = nodeList.firstOrNull()
                activity.fetchItemGroupModelIfNeeded()
                activity.updateItemListModel()
                activity.updateMenuToolbar()
            }
        }
    }

    /**
     * Uses only the first node's group. When that node has no group id, the earlier itemGroupModel
     * is kept.
     */
    private suspend fun fetchItemGroupModelIfNeeded() {
        val itemGroupId = nodes.firstOrNull()?.entity?.itemGroupId ?: return
        val itemGroup = withContext(Dispatchers.IO) { ItemGroup.fetch(itemGroupId) }
        assignItemGroupModel(itemGroup)
    }

    /**
     * Only stores the group. updateItemGroupModel does the same but also redraws the variants.
     */
    fun assignItemGroupModel(itemGroup: ItemGroup?) {
        itemGroupModel = itemGroup
    }

    private fun updateItemGroupModel(itemGroup: ItemGroup?) {
        itemGroupModel = itemGroup
        updateVariantsView()
    }

    private fun updateItemListModel() {
        val model = ItemListModel(nodes, lifecycleScope)
        itemListModel = model
        // True only for more than one selected parent id: ["a", "b"] gives true, while null, [] or
        // ["a"] give false.
        model.isMultipleFolders = (parentIds?.size ?: 0) > 1
        updateViewWithSummaryItemList()
    }

    // Groups nodes by their parent folder, or by the selected parent ids when a folder filter is set
    private fun updateSummaryGroups() {
        // With no nodes, the groups are cleared and the adapter refreshed.
        if (nodes.size == 0) {
            summaryGroups = ArrayList()
            refreshAdapter()
            return
        }

        val foundSummaryGroups = ArrayList<SummaryGroup>()
        val selectedParentIds: List<String> = parentIds ?: emptyList()
        // Each group's start index leaves one row for its header. A group of 3 starting at 0 moves
        // the next start to 4.
        var index = 0
        // With no folder filter, runs of consecutive nodes with the same parent form groups, so
        // grouping follows the query order. For example, parents A, A, B, A give A(2) at 0, B(1)
        // at 3 and A(1) at 5.
        if (selectedParentIds.isEmpty()) {
            var itemsForCurrentGroup = ArrayList<Node>()
            var currentId: String? = null

            for (node in nodes) {
                val newId = node.parent?.id
                // A group closes only when the parent id changes. Consecutive nodes without a
                // parent form one group with a null id.
                if ((currentId != newId) && itemsForCurrentGroup.isNotEmpty()) {
                    foundSummaryGroups.add(SummaryGroup(index, currentId, itemsForCurrentGroup))
                    index += itemsForCurrentGroup.size + 1
                    itemsForCurrentGroup = ArrayList()
                }

                itemsForCurrentGroup.add(node)
                currentId = newId
            }

            // Flushes the last run, which the loop itself never closes.
            if (itemsForCurrentGroup.isNotEmpty()) {
                foundSummaryGroups.add(SummaryGroup(index, currentId, itemsForCurrentGroup))
            }
        } else {
            // With a filter, groups follow the order of selectedParentIds and match on
            // entity.parentId, not node.parent. Nodes matching none of the ids end up in one
            // trailing group with a null id.
            var nodeListWithoutFoundNode: Set<Node> = nodes.toSet()
            for (parentId in selectedParentIds) {
                val itemsForCurrentGroup = nodes.filter { node -> node.entity?.parentId == parentId }
                if (itemsForCurrentGroup.isNotEmpty()) {
                    foundSummaryGroups.add(SummaryGroup(index, parentId, itemsForCurrentGroup))
                    // Removes matched nodes so they do not appear again in the trailing group.
                    nodeListWithoutFoundNode = nodeListWithoutFoundNode - itemsForCurrentGroup
                    index += itemsForCurrentGroup.size + 1
                }
            }

            if (nodeListWithoutFoundNode.isNotEmpty()) {
                // No index increment is needed because this group is always last.
                foundSummaryGroups.add(SummaryGroup(index, null, nodeListWithoutFoundNode.toList()))
            }
        }
        summaryGroups = foundSummaryGroups
        refreshAdapter()
    }

    /**
     * Does nothing while mAdapter is null. On the first emission it is still null, because
     * adapterUpdateHandler groups before creating the adapter.
     */
    private fun refreshAdapter() {
        mAdapter?.setGroups(summaryGroups)
        mAdapter?.setNodes(nodes)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Rebuilds the whole header from itemListModel: title, name, a fresh header view and photo
     * view, counts, variants, values, tags, notes and barcodes. It ends with the empty state and
     * the list via adapterUpdateHandler.
     */
    private fun updateViewWithSummaryItemList() {
        val item = itemListModel ?: return
        // Runs as a child of the lifecycle scope, so the image load is cancelled with the activity
        // and does not hold up the rest of this method once it suspends.
        lifecycleScope.launch(lifecycleScope.coroutineContext) {
            item.loadImage(getDefaultItemGroupImageView())
        }
        if (item.isMultipleFolders) {
            // Same title rule as createItemHeaderInfo: "Multiple Folders" for more than one parent
            // id, otherwise the parent name, falling back to "Items".
            getItemSummaryNameTitle().text = "Multiple Folders"
        } else getItemSummaryNameTitle().text = currentNode?.parent?.name ?: "Items"

        getItemSummaryNameCornerContainer().setVisible(false)
        getItemSummaryNameTextField().setText(item.name)

        val headerView = ItemHeaderView(this)
        headerView.setEditable(false)
        headerView.setup(createItemHeaderInfo())
        headerView.setOnFolderNameClick {
            openFolder(this, currentNode?.entity) { finish() }
        }
        // Emptied first so that repeated refreshes replace the header and photo views instead of
        // stacking them.
        getItemSummaryIdentifierWrapper().removeAllViews()
        getItemSummaryIdentifierWrapper().addView(headerView)

        val photoView = ItemPhotoView(this)
        getItemSummaryIdentifierWrapper().addView(photoView)
        val entity = item.entity
        val photoUrl = entity?.photoUrl
        // The full photo URL is passed only for an entity with a non-placeholder photo; the
        // thumbnail URL is passed whenever an entity exists.
        photoView.setup(
            if (entity == null || photoUrl == null || entity.hasPlaceholderPhoto()) null else photoUrl,
            entity?.thumbnailUrl
        )

        val count = item.nodes.size
        // One node gives "1 item"; zero or several give "0 items" or "5 items".
        getItemSummaryTitle().text = "$count item${if (count == 1) "" else "s"}"

        updateVariantsView()
        // The title shows whenever a group model is loaded, even if updateVariantsView finds no
        // matching variants.
        getItemVariantTitle().setVisible(itemGroupModel != null)

        getQuantityTextField().setText(item.quantity)
        for (inputLayout in listOf(
            getQuantityInputLayout(),
            getMinLevelInputLayout(),
            getPriceInputLayout(),
            getTotalValueInputLayout()
        )) {
            // The hyphen hint is what an empty value field displays.
            inputLayout.setHint(getString(R.string.hyphen))
        }

        getQuantityInputLayout().setLabelText("Quantity", true)
        getMinLevelInputLayout().setLabelText("Min Level", true)
        getPriceInputLayout().setLabelText("Price", true)
        getTotalValueInputLayout().setLabelText("Total Value", true)

        getPriceTextField().setText(item.price)
        // A missing total falls back to 0.0, so the field always shows a formatted amount.
        getTotalValueTextField().setText(currencyFormatter().format(item.totalValue ?: 0.0).toString())

        // Price, total value and both separators appear only when the model has a price.
        val shouldPriceViewsBeVisible = item.price != null
        for (labelWrappers in arrayListOf(
            getPriceContainer(),
            getCostSeparator(),
            getTotalValueContainer(),
            getTotalValueSeparator()
        )) {
            labelWrappers.setVisible(shouldPriceViewsBeVisible)
        }

        val itemTags = item.tags
        getTagContainer().setVisible(itemTags.size > 0)
        setAdapterForItemTags(itemTags)

        val notes = item.notes
        // Hidden for null or empty notes.
        getNotesContainer().setVisible(notes != null && notes.length > 0)
        getNotesField().setText(notes)

        initItemGroupsViews()

        val isEmpty = nodes.isEmpty()
        getBinding().emptyView.root.setVisible(isEmpty)
        getBinding().emptyView.titleTextView.text = "No Items"
        getBinding().summaryListRecyclerView.setVisible(!isEmpty)

        // Runs last because it detaches summaryInfoView from the root and hands it to the adapter.
        adapterUpdateHandler()
    }

    /**
     * Builds the header data with the same folder-name rule as the title. The node count is sent
     * as a string, "0" when there is no model.
     */
    private fun createItemHeaderInfo(): ItemHeaderInfo {
        val isMultipleFolders = itemListModel?.isMultipleFolders == true
        val folderName = if (isMultipleFolders) {
            "Multiple Folders"
        } else {
            nodes.firstOrNull()?.parent?.name ?: "Items"
        }
        // The identifier is shown only when the model reports exactly one norretecId; a null flag
        // also hides it.
        val norretecId = itemListModel?.norretecId?.takeIf { itemListModel?.hasMultipleNorretecIds == false }

        // The cast throws if the formatter is not a DecimalFormat. Zero minimum fraction digits
        // lets whole amounts print without trailing decimals.
        val formatter = currencyFormatter() as DecimalFormat
        formatter.minimumFractionDigits = 0
        val totalValue = itemListModel?.totalValue
        // Only positive totals are shown; null, 0.0 or negative give null.
        val formattedTotalValue = if (totalValue != null && totalValue > 0.0) formatter.format(totalValue) else null

        return ItemHeaderInfo(
            ItemHeaderInfo.Type.Item,
            itemListModel?.name,
            folderName,
            norretecId,
            (itemListModel?.nodes?.size ?: 0).toString(),
            itemListModel?.quantity,
            itemListModel?.price,
            formattedTotalValue,
            false
        )
    }

    /**
     * Creates a new adapter and layout manager on each header refresh, replacing the previous
     * ones.
     */
    private fun setAdapterForItemTags(tags: List<String>) {
        val itemTagAdapter = TagAdapter(tags)
        getTagRecyclerView().layoutManager = SafeFlexboxLayoutManager(this).apply {
            flexWrap = 1
            flexDirection = 0
            alignItems = 2
        }
        getTagRecyclerView().adapter = itemTagAdapter
    }

    /**
     * Shows only the group's variants whose ids appear on the first node. Without a first node or
     * a group model, the container is left untouched. With matches, the shared lazy view is set up
     * again and attached once; with none, the container is emptied.
     */
    private fun updateVariantsView() {
        val node = nodes.firstOrNull() ?: return
        val itemGroup = itemGroupModel ?: return
        val nodeVariantIds = node.variantIds()
        val variants = itemGroup.variants().filter { nodeVariantIds.contains(it.id) }
        if (variants.size > 0) {
            itemGroupListView?.setup(itemGroup, variants)
            itemGroupListView?.setAllowsEdit(false)
            if (itemGroupListView?.parent == null) {
                getVariantsContainer().removeAllViews()
                getVariantsContainer().addView(itemGroupListView)
            }
        } else {
            getVariantsContainer().removeAllViews()
        }
    }

    /**
     * Rebuilds the label stack from scratch. A barcode slot is filled only when both its value and
     * type are present: position 1 for the first barcode, 2 for the second.
     */
    private fun initItemGroupsViews() {
        val model = itemListModel ?: return
        qrLabelStack.clear()
        getFirstQrCenterLinearLayout().removeAllViews()
        getSecondQrCenterLinearLayout().removeAllViews()
        if (model.barcode1Value != null && model.barcode1Type != null) {
            configureQrLabelView(model.barcode1Value, model.barcode1Type, 1)
        }
        if (model.barcode2Value != null && model.barcode2Type != null) {
            configureQrLabelView(model.barcode2Value, model.barcode2Type, 2)
        }
    }

    /**
     * Each call redraws every stored label, so adding slot 2 repaints slot 1 too. If value or type
     * is null, the entry has no barcode and its container is drawn empty.
     */
    private fun configureQrLabelView(value: String?, type: String?, position: Int) {
        val barcode = if (value == null || type == null) null else Barcode(value, type)
        qrLabelStack[position] = LabelEntry(null, value, null, barcode)
        updateQrLabelViews()
    }

    private fun updateQrLabelViews() {
        // Draws only when the model reports at most two labels, or none when there is no model.
        // Otherwise nothing is drawn, and the containers stay as initItemGroupsViews emptied them.
        if ((itemListModel?.labelCount ?: 0) <= 2) {
            getBackgroundColorView().visibility = View.VISIBLE
            getFirstQrCenterLinearLayout().removeAllViews()
            getSecondQrCenterLinearLayout().removeAllViews()
            for ((position, label) in qrLabelStack.entries) {
                val barcode = label.barcode
                val qrContainerLayoutBinding = QrContainerLayoutBinding.inflate(layoutInflater)
                qrContainerLayoutBinding.barcodeRemoveTextView.visibility = View.GONE
                qrContainerLayoutBinding.qrContainer.setBackgroundColor(AppColors.white)
                if (barcode != null) {
                    val barcodeView = BarcodeView(this)
                    barcodeView.setup(barcode, itemListModel?.labelFormat)
                    qrContainerLayoutBinding.barcodeContainer.addView(barcodeView)
                }
                // Position 1 goes into the first container; any other position goes into the
                // second.
                if (position == 1) {
                    getFirstQrCenterLinearLayout().addView(qrContainerLayoutBinding.root)
                    continue
                }
                getSecondQrCenterLinearLayout().addView(qrContainerLayoutBinding.root)
            }
        }
    }

    private fun adapterUpdateHandler() {
        updateSummaryGroups()
        // summaryInfoView is detached from the activity root before being passed to the adapter.
        // On later calls it is no longer a child of the root, and removeView does nothing.
        getBinding().root.removeView(getBinding().summaryInfoView)
        // The adapter and its layout manager are created once; later calls only push the new
        // groups and nodes into it.
        if (mAdapter == null) {
            mAdapter = SummaryAdapter(
                this,
                getBinding().summaryInfoView,
                summaryGroups,
                nodes,
                sortOption.field
            )
            getBinding().summaryListRecyclerView.layoutManager = LinearLayoutManager(this)
            getBinding().summaryListRecyclerView.adapter = mAdapter
        } else {
            // If the last node disappears while selecting, selection mode is left so the toolbar
            // does not keep offering actions on an empty list.
            if (nodes.isEmpty() && isSelectionMode) {
                isSelectionMode = false
                updateSelectionMode(false)
            }
            mAdapter?.setGroups(summaryGroups)
            mAdapter?.setNodes(nodes)
            mAdapter?.notifyDataSetChanged()
        }

        val weakThis = WeakReference(this)
        // All four callbacks are registered again on every call, replacing the earlier ones.
        mAdapter?.setOnFolderPathTap { view: View, fullFolderPath: SpannableStringBuilder ->
            showTooltip(
                view,
                fullFolderPath,
                Hint.Position.TOP,
                R.layout.white_hint_tipview,
                AppColors.white,
                Hint.Alignment.START,
                tooltipOptions = TooltipView.Options()
            )
        }
        mAdapter?.setOnNodeSelect { item, position ->
            weakThis.get()?.toggleNodeSelection(item, position)
        }
        mAdapter?.setOnNodeOptions { item, imageView ->
            weakThis.get()?.showNodeOptions(item, imageView)
        }
        mAdapter?.setOnNodeOpen { entity, node ->
            weakThis.get()?.openNode(this, entity, node)
        }
    }

    private fun showLoadingProgress(isVisible: Boolean) {
        // Guarded so that a call after onDestroy does not reach getBinding().
        if (binding == null) return
        getBinding().progressBar.progressBarRootView.setVisible(isVisible)
    }

    /**
     * Resets and fills the shared SummaryFilterSession: current parent ids, folders loaded on IO
     * for the model's norretecId, the folder filter, a sort copy, and manual sort turned off. Then
     * it starts SummaryFiltersActivity. Results come back through onFolderFilterChange and
     * onSortChange, which store the new state and re-run fetchNodeList.
     */
    private suspend fun showFiltersScreen() {
        val filterSession = SummaryFilterSession
        filterSession.reset()
        // Copied so that edits made in the filter screen do not change the list held in parentIds.
        filterSession.selectedParentIds = parentIds?.let { ArrayList(it) } ?: ArrayList()
        val norretecId = itemListModel?.norretecId
        showLoadingProgress(true)
        val folders = withContext(Dispatchers.IO) { NodeEntity.foldersWithNorretecId(norretecId) }
        filterSession.folders = folders
        filterSession.folderFilter = parentIdState
        filterSession.sortConfig = createSortConfig()
        filterSession.isManualSortAvailable = false
        filterSession.folderFilterState =
            if (isAllFolders) FolderFilterState.Selected else FolderFilterState.Unselected
        filterSession.onFolderFilterChange = { selectedParentIds, allFolders ->
            parentIds = selectedParentIds
            isAllFolders = allFolders
            fetchNodeList()
        }
        filterSession.onSortChange = { option ->
            sortOption = option
            fetchNodeList()
        }
        showLoadingProgress(false)
        val intent = Intent(this, SummaryFiltersActivity::class.java)
        setModalFlags(intent)
        startActivity(intent)
    }

    /**
     * The group screen receives parentIds both through the session and as an intent extra. When it
     * finishes, onFinish hands back a group that replaces itemGroupModel and redraws the variants.
     */
    private fun openItemGroupSummary() {
        val session = ItemGroupSummarySession
        session.reset()
        session.parentIds = parentIds
        session.itemGroupId = itemGroupModel?.id
        val intent = Intent(this, ItemGroupSummaryActivity::class.java)
        intent.putStringArrayListExtra("parentIDs", parentIds)
        startActivity(intent)
        applyModalTransition(this)
        val weakThis = WeakReference(this)
        session.onFinish = { itemGroup ->
            weakThis.get()?.updateItemGroupModel(itemGroup)
        }
    }

    /**
     * Disables the tapped view while photos load, so repeated taps do not start several previews.
     * A missing access role counts as editable. A read-only node whose photo list is empty gets no
     * preview, while a null list still opens it. On save, photos are written, a journal entry
     * logged and a sync update scheduled off the main thread, then listeners are notified.
     */
    private suspend fun openPreview(node: Node, view: View) {
        suspend fun updateNodePhotosAndLogJournal(entity: NodeEntity?) {
            withContext(this@ItemSummaryActivity.coroutineContext) {
                logJournal(JournalSource.PhotoPreview, entity)
                entity?.updatePhotos(PhotoPreviewSession.photos)
                // Item entities are journaled as item edits; everything else, including a null
                // entity, as folder edits.
                val journalType = if (entity != null && entity.isItem()) {
                    JournalInfo.Type.EditItem
                } else JournalInfo.Type.EditFolder
                val journalInfo = JournalInfo(journalType)
                entity?.let {
                    SyncOperation.schedule(it, SyncAction.Update, journalInfo = journalInfo)
                }
            }
            notifyNodesChanged()
        }

        view.isEnabled = false
        val photoSession = PhotoPreviewSession
        photoSession.reset()
        val canEdit = node.accessRole()?.canEdit() ?: true
        val entity = node.entity
        val photos = withContext(coroutineContext) { loadPreviewPhotos(entity) }
        photoSession.photos = photos
        if (!canEdit) {
            val currentPhotos = PhotoPreviewSession.photos
            if (currentPhotos != null && currentPhotos.isEmpty()) {
                view.isEnabled = true
                return
            }
        }
        view.isEnabled = true
        val previewTracker = PreviewTracker
        previewTracker.reset()
        previewTracker.track(entity)
        val weakThis = WeakReference(this)
        PreviewLauncher.open(
            this,
            {
                weakThis.get()?.lifecycleScope?.launch(Dispatchers.Main) {
                    updateNodePhotosAndLogJournal(entity)
                }
            },
            canEdit = canEdit,
            showsInfo = true
        )
    }

    /**
     * Items without an entity are ignored. A move marks data as changed and shows a move snackbar;
     * a clone only shows its snackbar.
     */
    private fun showNodeOptions(item: NodeItem, imageView: ImageView) {
        val weakThis = WeakReference(this)
        val entity = item.toNode()?.entity ?: return
        val onMove = { success: Boolean, _: NodeEntity? ->
            isDataChanged = true
            showActionSnackbar(NodeActions.Action.Move, getBinding().root, success)
        }
        val onClone = { success: Boolean ->
            showActionSnackbar(NodeActions.Action.Clone, getBinding().root, success)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val activity = weakThis.get() ?: return@launch
            NodeActions.showNodeOptions(activity, item, entity, imageView, onMove, onClone)
        }
    }

    /**
     * Shows a loading dialog, then opens the node with a copy of the shared sort config carrying
     * this screen's option.
     */
    private fun openNode(activity: BaseActivity, entity: NodeEntity, node: Node) {
        showLoadingDialog(this)
        val parentId = entity.parentId
        val sortConfig = createSortConfig()
        NodeActions.openNode(
            activity = activity,
            entity = entity,
            parentId = parentId,
            replace = false,
            anchorView = null,
            searchText = null,
            onClose = { },
            source = Source.ItemSummary,
            sortConfig = sortConfig,
            node = node
        )
    }

    /**
     * Clears any previous move selection. It collects each node's parent id, using "all_items" for
     * nodes without one, and passes the first node's parent along. On completion the selection is
     * cleared and data is marked as changed.
     */
    private fun moveNode(nodeList: List<Node>) {
        lifecycleScope.launch(Dispatchers.Main) {
            val weakThis = WeakReference(this@ItemSummaryActivity)
            MoveSelection.clear()
            val sourceParentIds = HashSet<String>()
            for (node in nodeList) {
                sourceParentIds.add(node.entity?.parentId ?: "all_items")
            }
            NodeActions.moveNodes(
                this@ItemSummaryActivity,
                ArrayList(nodeList),
                nodeList.firstOrNull()?.parent,
                Source.ItemSummary,
                sourceParentIds
            ) {
                weakThis.get()?.let { activity ->
                    activity.clearSelection()
                    activity.isDataChanged = true
                }
            }
        }
    }

    /**
     * The selection is cleared once the quantity update reports back.
     */
    private fun updateQuantities(nodeList: List<Node>) {
        val weakThis = WeakReference(this)
        NodeActions.updateQuantities(this, nodeList) {
            weakThis.get()?.clearSelection()
        }
    }

    private fun exportNodes(entities: List<NodeEntity>) {
        NodeActions.export(this, entities = entities)
    }

    private fun showDeleteConfirmation(entities: List<NodeEntity>) {
        val weakThis = WeakReference(this)
        val size = entities.size
        // Counts every entity, folders included: 1 gives "Delete 1 Item?" and 3 give "Delete 3
        // Items?".
        val title = "Delete $size Item${if (size == 1) "" else "s"}?"
        // Cancel has no handler. Delete starts bulkDeleteAction on the main dispatcher, if the
        // activity still exists.
        val actions = arrayListOf(
            AlertAction(getString(R.string.cancel), AlertAction.Style.Cancel, null),
            AlertAction(getString(R.string.delete), AlertAction.Style.Destructive) {
                weakThis.get()?.let { activity ->
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.bulkDeleteAction(entities)
                    }
                }
            }
        )
        ActionAlertDialog.show(this, title, null, actions)
    }

    /**
     * Deletes on this scope's IO context, then back on the caller's main context logs analytics,
     * notifies listeners, clears the selection and rebuilds the toolbar. Selection mode itself
     * stays on; adapterUpdateHandler ends it only if the refreshed list is empty.
     */
    private suspend fun bulkDeleteAction(entities: List<NodeEntity>) {
        withContext(coroutineContext) {
            SyncOperation.delete(entities)
        }
        analytics().logEvent(
            AnalyticsEvent.Type.bulkDeleted,
            JSONObject().put("source", Source.ItemSummary.rawValue)
        )
        notifyNodesChanged()
        clearSelection()
        updateMenuToolbar()
        isDataChanged = true
    }

    private fun showNodeHistory(entities: List<NodeEntity>) {
        // The history screen is hosted in this activity's itemSummaryFrameLayout container.
        NodeActions.showHistory(this, entities, Source.ItemSummary, R.id.itemSummaryFrameLayout)
    }

    private fun createLabels(entities: List<NodeEntity>) {
        NodeActions.createLabels(entities, this)
    }
}
