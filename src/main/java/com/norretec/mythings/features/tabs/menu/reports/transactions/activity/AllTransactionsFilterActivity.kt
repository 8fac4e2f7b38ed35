/*
 * Lets the user edit a transaction filter taken from FilterRepository and hands the result back
 * through the repository's listener. The screen hosts a ReportFragment whose rows are a header
 * TransactionViewHolder and OptionViewHolder rows; callbacks from those holders write into
 * currentFilter. After each write, updateApplyButton compares currentFilter with the snapshot
 * taken when the screen opened and restyles the Apply button and toolbar to match. Apply or Reset
 * invokes the listener with the filter and then leaves the screen.
 */
package com.norretec.mythings.features.tabs.menu.reports.transactions.activity

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.itemsummary.ItemSummaryState
import databinding.ActivityFilterBinding
import databinding.ListItemBinding
import databinding.TransactionRowBinding
import design.TextStyle
import design.TextStyles
import design.ThemeColors
import design.styleBackground
import design.styleText
import dimension.DimensionUtils
import filterholders.OptionViewHolder
import filterholders.TransactionViewHolder
import filtermodel.TransactionFilter
import filtermodel.TransactionFilter.FilterType
import filteroptions.FilterGroup
import filteroptions.FilterOption
import filterstore.FilterRepository
import java.lang.ref.WeakReference
import navigation.FragmentNavigator
import report.ReportFragment
import toolbar.MenuToolbar
import ui.ActivityUtils

/**
 * Only currentFilter, listFragment, listHolder and filterChanged carry state between the view
 * holder callbacks; every other member reads or restyles from them.
 */
class AllTransactionsFilterActivity : BaseActivity() {
    // Holds the current filter state
    private var currentFilter = FilterRepository.getFilter()

    // Snapshot of the filter state at the time the screen was opened.
    // Used to detect whether anything actually changed before enabling Apply.
    private val initialFilter: TransactionFilter by lazy { TransactionFilter.copyOf(currentFilter) }

    /**
     * Assigned in onCreate before setupViews runs, which every other binding use relies on.
     */
    private lateinit var binding: ActivityFilterBinding
    private lateinit var menuToolbar: MenuToolbar
    private var listFragment: ReportFragment? = null
    /**
     * Holds the last OptionViewHolder bound by the fragment; header and selection callbacks call
     * refresh on it so the option rows redraw after a change.
     */
    var listHolder: OptionViewHolder? = null
    // View type of the header row
    private val headerViewType = -1

    // Set from the header view holder's selection callback
    private var filterChanged = false
    /**
     * Passed as the only entry to the fragment's setListLimits.
     */
    private val defaultLimit = 777

    /**
     * Inflates the binding and creates the toolbar before setupViews, because setupViews adds the
     * toolbar to the binding's container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFilterBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this)

        setContentView(binding.root)
        setupViews()
    }

    /**
     * Sends an analytics event on each resume and sets the orientation through ActivityUtils;
     * onBackPressed resets it again.
     */
    override fun onResume() {
        super.onResume()
        Analytics.handleEvent("AllTransactionsFilterActivity")
        ActivityUtils.setAppOrientation(this, true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityUtils.resetAppOrientation(this)
    }

    /**
     * Order matters: updateApplyButton is the first caller of hasFilterChanged, so the lazy
     * initialFilter snapshot is copied here, before any callback can change currentFilter. Moving
     * that call later could copy an already edited filter, and Apply would then stay disabled.
     */
    private fun setupViews() {
        setupToolbar()
        updateApplyButton()
        setupReportFragment()

        // The click listener holds only a weak reference, so a click after the activity has been
        // collected does nothing.
        val weakSelf = WeakReference(this)

        binding.applyButton.setOnClickListener {
            val activity = weakSelf.get() ?: return@setOnClickListener
            // Collect the currently checked filter options in display order
            val selectedOptions = arrayListOf<FilterType>()
            // When no option group is selected, the list is empty and Apply stores an empty
            // selectedFilters.
            activity.getSelectedOptionsList().forEach { option ->
                (option.value as? FilterType)?.let { selectedOptions.add(it) }
            }
            activity.currentFilter.selectedFilters = ArrayList(selectedOptions)

            // Notify the registered listener of the updated TransactionFilter
            FilterRepository.getListener()?.invoke(activity.currentFilter)
            onBackPressed()
        }
    }

    /**
     * Same collection as Apply, but it only stores the types and restyles the button. It does not
     * notify the listener.
     */
    private fun refreshFilterList() {
        // Update only the filter's selected options without rebuilding the whole list
        val selectedOptions = arrayListOf<FilterType>()
        getSelectedOptionsList().forEach { option ->
            (option.value as? FilterType)?.let { selectedOptions.add(it) }
        }
        currentFilter.selectedFilters = ArrayList(selectedOptions)
        updateApplyButton()
    }

    /**
     * With no fragment, the defaults are an empty transaction list, showImported true and allTxs
     * true.
     */
    private fun syncFilterState() {
        // Pull live state from the fragment and write it directly onto the filter object
        val mFragment = listFragment
        currentFilter.transactions = ArrayList(mFragment?.list() ?: arrayListOf())
        currentFilter.showImported = mFragment?.isImportEnabled() ?: true
        currentFilter.allTxs = mFragment?.getHeaderState()?.isSelected() ?: true
        updateApplyButton()
    }

    /**
     * The result depends on TransactionFilter's equality. The snapshot keeps the original object,
     * even after currentFilter is replaced by the chip or Reset callbacks.
     */
    private fun hasFilterChanged(): Boolean {
        // Compare the working copy against the snapshot taken at screen open
        return currentFilter != initialFilter
    }

    /**
     * Takes only the first selected group. Since transactionTypes holds one group, that is the
     * "Transaction Type" group or nothing.
     */
    private fun getSelectedOptionsList(): List<FilterOption> {
        val selectedFilter = transactionTypes.find { it.isSelected }
        // Return only options the user has checked
        return selectedFilter?.filterList?.filter { it.isSelected } ?: emptyList()
    }

    // The available option groups shown in the filter panel.
    // Built once on first access and cached for the lifetime of the activity.
    private val transactionTypes: ArrayList<FilterGroup> by lazy {
        arrayListOf<FilterGroup>(
            FilterGroup.Options("Transaction Type", buildFilterOptions())
        )
    }

    /**
     * Builds one option per FilterType, in the order of getAllFilterTypes. Each type already in
     * currentFilter.selectedFilters starts as Selected. Because transactionTypes is lazy, this
     * reads currentFilter at first access, not at construction.
     */
    private fun buildFilterOptions(): java.util.ArrayList<FilterOption> {
        val filterOptions = arrayListOf<FilterOption>()
        // Create one toggle state per FilterType, marking it selected if currently filtered
        FilterType.getAllFilterTypes().forEach {
            val filterState = FilterOption(it)
            if (currentFilter.selectedFilters.contains(it)) {
                filterState.selectionState = FilterOption.SelectionState.Selected
            }
            filterOptions.add(filterState)
        }
        return filterOptions
    }

    private fun bindSelectionCallbacks(
        viewHolder: TransactionViewHolder,
    ) {
        val weakSelf = WeakReference(this)
        // Clears the fragment's selection and syncs the filter from the fragment in the completion
        // callback. The refresh on listHolder below is called right after clearSelected, outside
        // that callback.
        viewHolder.handleSelectionState = {
            listFragment?.clearSelected {
                weakSelf.get()?.syncFilterState()
            }
            listHolder?.refresh()
        }
        // The reported state is stored in filterChanged, which the next fillHeader receives as
        // listFilterApplied.
        viewHolder.handleHeaderSelectionState = { isSelected ->
            // Keep the fragment's header selection opposite to the reported state
            filterChanged = isSelected
            listFragment?.setHeaderSelection(!isSelected)
            listHolder?.refresh()
        }
    }

    /**
     * Example: with getFilterCount 3 the label is the apply string followed by " (3)"; with 0
     * there is no suffix. The button is enabled and given primary colors only when the filter
     * differs from the snapshot.
     */
    private fun updateApplyButton() {
        val filterChanged = hasFilterChanged()
        val count = currentFilter.getFilterCount()
        // Show the active filter count on the button when there is one
        val filterCount = if (count > 0) " ($count)" else ""
        val (backgroundColor, textColor) = if (filterChanged) {
            Pair(ThemeColors.primary(), ThemeColors.onPrimary())
        } else {
            Pair(ThemeColors.surfaceVariant(), ThemeColors.onSurfaceVariant())
        }
        binding.applyButton.styleText(
            TextStyles.getFont(TextStyle.Subhead1),
            textColor
        )
        // The stroke uses the background color, so no separate border shows.
        val radius = DimensionUtils.dp2px(4.0f)
        binding.applyButton.styleBackground(
            radius,
            backgroundColor,
            strokeColor = backgroundColor,
        )
        binding.applyButton.text = "${getString(R.string.apply)}${filterCount}"
        binding.applyButton.isEnabled = filterChanged
        updateToolbar()
    }

    /**
     * Rebuilds the toolbar from scratch on every call, because updateApplyButton calls it after
     * each change.
     */
    private fun updateToolbar() {
        val hasFilterCount = currentFilter.getFilterCount() > 0
        // Clearing first keeps repeated calls from stacking titles or buttons.
        menuToolbar.clear()
        val textStyle = TextStyles.getFont(TextStyle.Title3)
        val titleCfg = MenuToolbar.TitleConfig(
            R.drawable.menu_cross_icon,
            {
                onBackPressed()
            },
            "Filters",
            textStyle,
        )
        menuToolbar.addTitleConfig(titleCfg)
        // Reset is offered only while the filter counts at least one active entry.
        if (hasFilterCount) {
            val actionButton = MenuToolbar.TextActionButton(
                title = "Reset",
                textColor = ThemeColors.primary(),
                onClick = {
                    val weakSelf = WeakReference(this)
                    listFragment?.resetSelected {
                        val activity = weakSelf.get() ?: return@resetSelected
                        // Replaces the filter with an empty one. syncFilterState then refills
                        // transactions, showImported and allTxs from the fragment's reset state
                        // before the listener sees it.
                        activity.currentFilter = TransactionFilter.empty()
                        activity.syncFilterState()
                        FilterRepository.getListener()?.invoke(activity.currentFilter)
                        onBackPressed()
                    }
                }
            )
            menuToolbar.setUpTextButton(actionButton)
        }
    }

    /**
     * Configures the fragment from currentFilter before it is attached, then registers callbacks
     * that route row events back into this activity.
     */
    private fun setupReportFragment() {
        val weakSelf = WeakReference(this)
        listFragment =
            ReportFragment().apply {
                setHeaderVisible(true)
                // Pre-select the transactions already in the filter
                setSelected(ArrayList(currentFilter.transactions))
                setHeaderSelected(if (currentFilter.allTxs)
                    ItemSummaryState.Selected
                else
                    ItemSummaryState.Unselected
                )
                // Uses the header type (-1), which createViewHolderListener maps to
                // TransactionViewHolder; every other view type produces an OptionViewHolder.
                setVisibleTypes(listOf(headerViewType))
                setListLimits(listOf(defaultLimit))
                bindViewHolderListener = { viewHolder, _ ->
                    if (viewHolder is TransactionViewHolder) {
                        // Falls back to Selected when the fragment or its header state is null.
                        val mHeaderState = listFragment?.getHeaderState() ?: ItemSummaryState.Selected
                        viewHolder.fillHeader(
                            activity = this@AllTransactionsFilterActivity,
                            listFilterApplied = filterChanged,
                            headerViewState = mHeaderState,
                        )
                        weakSelf.get()?.bindSelectionCallbacks(viewHolder)
                    } else if (viewHolder is OptionViewHolder) {
                        viewHolder.fillViewHolder(
                            activity = this@AllTransactionsFilterActivity,
                            mFilterGroups = transactionTypes,
                            mFilter = currentFilter,
                        )
                        listHolder = viewHolder
                        viewHolder.handleClearSelection = {
                            listFragment?.let {
                                it.clearSelection()
                            }
                        }
                        // Chip changes replace currentFilter with the holder's filter object
                        // rather than copying fields into it.
                        viewHolder.handleSelectedChips = { filter ->
                            weakSelf.get()?.let { activity ->
                                activity.currentFilter = filter
                                activity.updateApplyButton()
                            }
                        }
                        viewHolder.notifySelection = {
                            weakSelf.get()?.refreshFilterList()
                        }
                    }
                }
                createViewHolderListener = { parent, viewType ->
                    val layoutInflater = LayoutInflater.from(parent.context)
                    when (viewType) {
                        headerViewType -> {
                            TransactionViewHolder(
                                TransactionRowBinding.inflate(
                                    layoutInflater,
                                    parent,
                                    false,
                                )
                            )
                        }
                        else -> {
                            OptionViewHolder(
                                ListItemBinding.inflate(
                                    layoutInflater,
                                    parent,
                                    false,
                                ),
                            )
                        }
                    }
                }
                // After the fragment reports a cleared selection, the filter is pulled from it
                // again and the option rows redrawn.
                onSelectionCleared = {
                    weakSelf.get()?.syncFilterState()
                    listHolder?.refresh()
                }
            }

        // Attaches the fragment to frameLayoutContainer through FragmentNavigator.
        listFragment?.let {
            FragmentNavigator.addFragment(
                this,
                R.id.frameLayoutContainer,
                it,
            )
        }
    }

    private fun setupToolbar() {
        binding.toolbarContainer.addView(menuToolbar)
        // Keeps the bottom bar with the Apply button drawn above the fragment container.
        binding.bottomBar.bringToFront()
        updateToolbar()
    }

    companion object
}
