/*
 * Presents a filter screen for the inventory summary report: a ReportFragment placed in
 * frameLayoutContainer shows a header row and transaction rows, and edits made there flow into the
 * activity's reportFilter. The filter starts from ReportFilterDefaults.currentFilter() and is
 * compared with a copy taken on the first check. updateApplyButton enables Apply only when the two
 * differ, and it rebuilds the toolbar on every call. Apply and Reset both pass reportFilter to the
 * callback from ReportFilterDefaults.onApplyCallback(), if one is set; only Apply closes the
 * screen. Fragment callbacks reach the activity through weak references.
 */
package com.norretec.mythings.features.tabs.menu.reports.inventorysummary.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.itemsummary.ItemSummaryState
import fh.ReportFragment
import gh.ReportFilterDefaults
import id.FilterHeaderBinding
import id.InventorySummaryFiltersBinding
import id.TransactionRowBinding
import java.lang.ref.WeakReference
import jd.TextStyle
import jd.TextStyles
import jd.ThemeColors
import jd.applyBackground
import jd.applyTextStyle
import kh.ReportFilter
import qh.HeaderViewHolder
import qh.TransactionViewHolder
import uc.dpToPx
import vi.Analytics
import wg.MenuToolbar
import xj.FragmentNavigator
import zi.overrideBackTransition
import zi.resetWindowState
import zi.setTrackingEnabled

class InventorySummaryFiltersActivity : BaseActivity() {
    private lateinit var binding: InventorySummaryFiltersBinding
    private lateinit var menuToolbar: MenuToolbar
    /**
     * setOnCreateItem maps this view type to HeaderViewHolder; any other value builds a
     * transaction row.
     */
    private val headerViewType: Int = -1
    private val sectionType: Int = 777
    /**
     * Holds the last value from a row's all-selected toggle, and is handed to every
     * TransactionViewHolder when it binds.
     */
    private var allSelected = false
    private var reportFilter: ReportFilter = ReportFilterDefaults.currentFilter()
    private val isCompact: Boolean = ReportFilterDefaults.isCompact()

    // Snapshot of the filter as first read, used to detect unapplied changes.
    private val reportFilterLazy: ReportFilter by lazy {
        // A copy is needed because copyFiltersFrom mutates reportFilter in place. The first read
        // happens in updateApplyButton during initFilters, before any edit can run, so the
        // snapshot holds the starting filter.
        ReportFilter.copyOf(reportFilter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InventorySummaryFiltersBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this)
        setContentView(binding.root)
        initFilters()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overrideBackTransition(this)
        resetWindowState()
    }

    /**
     * Seeds the fragment with the filter's name, selection state and a copy of its selected ids.
     * The toolbar is built here and again inside updateApplyButton. The fragment is attached last,
     * in setupRecyclerView, once its callbacks are registered.
     */
    private fun initFilters() {
        val report = ReportFragment()
        report.setName(reportFilter.name)
        report.setSelectionState(if (reportFilter.isAllSelected) ItemSummaryState.Selected else ItemSummaryState.Unselected)
        report.setSelectedIds(ArrayList(reportFilter.selectedIds))
        attachToolbar(report)
        updateApplyButton(report)
        setupRecyclerView(report)
        binding.applyButton.setOnClickListener {
            onApplyClick(it)
        }
    }

    private fun onApplyClick(view: View) {
        // If no callback is registered, the filter is not passed anywhere, but the screen still
        // closes.
        ReportFilterDefaults.onApplyCallback()?.invoke(reportFilter)
        onBackPressed()
    }

    /**
     * Copies the fragment's selection into reportFilter field by field, then refreshes Apply. An
     * edit that ends up matching the snapshot therefore leaves the button disabled.
     */
    private fun copyFiltersFrom(fragment: ReportFragment) {
        reportFilter.setSelectedIds(ArrayList(fragment.selectedIds))
        reportFilter.setAllSelected(fragment.selectAllView.isSelected)
        reportFilter.setIncludeSubfolders(fragment.includeSubfolders)
        updateApplyButton(fragment)
    }

    private fun getDefaultSections(): List<Int> {
        return listOf(sectionType)
    }

    private fun hasChanges(): Boolean {
        return reportFilter != reportFilterLazy
    }

    private fun bindItemOptions(report: ReportFragment, holder: TransactionViewHolder) {
        val activityRef = WeakReference(this)
        holder.setOnItemClicked {
            // Every click registers a reset listener on the report. The weak reference makes the
            // listener do nothing once the activity is gone.
            report.setOnFilterReset {
                val activity = activityRef.get() ?: return@setOnFilterReset
                activity.copyFiltersFrom(report)
            }
        }
        holder.setOnAllSelectedChanged {
            allSelected = it
            // Selecting all turns off individual selection in the report; clearing it turns
            // selection back on.
            report.setSelectionEnabled(!it)
        }
    }

    private fun updateApplyButton(report: ReportFragment) {
        val hasChanges = hasChanges()
        val backgroundColorRes: Int
        val textColorRes: Int
        // For example, after a header edit changes the filter, hasChanges is true, so Apply gets
        // primary colours and is enabled. Restoring the snapshot's values greys it out and
        // disables it.
        if (hasChanges) {
            backgroundColorRes = ThemeColors.primaryColor()
            textColorRes = ThemeColors.onPrimaryColor()
        } else {
            backgroundColorRes = ThemeColors.disabledColor()
            textColorRes = ThemeColors.onDisabledColor()
        }
        val textStyleSpec = TextStyles.specFor(TextStyle.Subhead1)
        applyTextStyle(binding.applyButton, textStyleSpec, textColorRes)
        // The stroke uses the fill colour, so the button, rounded by 4dp, shows no separate
        // border.
        binding.applyButton.applyBackground(dpToPx(4f), backgroundColorRes, strokeColor = backgroundColorRes)
        binding.applyButton.text = getString(R.string.apply)
        binding.applyButton.isEnabled = hasChanges
        // Rebuilding here makes Reset appear or disappear as the count of applied filters changes.
        setupToolbar(report)
    }

    private fun setupToolbar(report: ReportFragment) {
        val appliedFilters = reportFilter.countAppliedFilters(isCompact)
        // Clearing first keeps repeated calls from stacking duplicate items.
        menuToolbar.clear()
        val stateSpec = TextStyles.specFor(TextStyle.Title3)
        menuToolbar.setLeftItem(MenuToolbar.Item(R.drawable.menu_cross_icon, { onBackPressed() }, "Filters", stateSpec))
        // Reset is offered only when countAppliedFilters returns at least one.
        if (appliedFilters > 0) {
            menuToolbar.setUpTextButton(MenuToolbar.TextButton(
                "Reset",
                textColor = ThemeColors.primaryColor()
            ) {
                val activityRef = WeakReference(this)
                report.loadNodes {
                    val activity = activityRef.get() ?: return@loadNodes
                    // Once the report has loaded its nodes, the filter is replaced by a fresh one,
                    // refilled from the fragment's selection, and sent to the apply callback at
                    // once, without closing the screen.
                    activity.reportFilter = ReportFilter.create(activity.isCompact)
                    activity.copyFiltersFrom(report)
                    ReportFilterDefaults.onApplyCallback()?.invoke(activity.reportFilter)
                }
            })
        }
    }

    private fun setupRecyclerView(report: ReportFragment) {
        report.setHeaderViewTypes(listOf(headerViewType))
        report.setSectionTypes(getDefaultSections())
        report.setOnBindItem { viewHolder, _ ->
            when (viewHolder) {
                is TransactionViewHolder -> {
                    viewHolder.bind(this, allSelected, selectAllView = report.selectAllView)
                    bindItemOptions(report, viewHolder)
                }
                is HeaderViewHolder -> {
                    viewHolder.bind(this, reportFilter)
                    bindReportFilterListener(report, viewHolder)
                }
            }
        }
        report.setOnCreateItem { parent, viewType ->
            val layoutInflater = LayoutInflater.from(parent.context)
            // For example, viewType -1 gives a HeaderViewHolder built with isCompact, while 777 or
            // any other value gives a TransactionViewHolder.
            if (viewType != headerViewType) TransactionViewHolder(TransactionRowBinding.inflate(layoutInflater, parent, false))
            else HeaderViewHolder(FilterHeaderBinding.inflate(layoutInflater, parent, false),
                isCompact
            )
        }
        val activityRef = WeakReference(this)
        report.setOnRefresh {
            val activity = activityRef.get() ?: return@setOnRefresh
            activity.copyFiltersFrom(report)
        }
        // Done last so the fragment starts with all its callbacks already in place.
        FragmentNavigator.replaceFragment(this, R.id.frameLayoutContainer, report)
    }

    private fun attachToolbar(report: ReportFragment) {
        binding.toolbarContainer.addView(menuToolbar)
        // Keeps the shadow drawn above the toolbar that was just added.
        binding.shadowView.bringToFront()
        setupToolbar(report)
    }

    private fun bindReportFilterListener(report: ReportFragment, holder: HeaderViewHolder) {
        holder.setOnFilterChanged {
            // The header emits a whole filter, which replaces the current object instead of
            // mutating it, so the comparison against the snapshot still holds.
            reportFilter = it
            updateApplyButton(report)
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("InventorySummaryFiltersActivity")
        // Runs on every resume, so tracking is turned back on each time the screen returns to the
        // front.
        setTrackingEnabled(true)
    }

    companion object
}
