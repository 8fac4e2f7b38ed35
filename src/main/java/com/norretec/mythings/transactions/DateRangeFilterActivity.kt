/*
 * Shows filter groups from DateRangeFilterDefaults as FilterGroupView rows and tracks one date
 * range, which callers read through selection and onApply receives. setupViews builds the toolbar,
 * then the group views, then the apply button, so the groups have already set selection before
 * updateApplyButton first reads it. Apply passes the range to onApply, and Reset restores the
 * default and calls onReset. Both then close through onBackPressed.
 */
package com.norretec.mythings.transactions

import android.os.Bundle
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.ActivityFilterBinding
import daterange.wrap
import dimensions.dp
import filterconfig.DateRangeFilterDefaults
import filtermodel.FilterGroup
import filtermodel.FilterOption
import filterviews.FilterGroupView
import styling.TextStyle
import styling.TextStyles
import styling.ThemeColors
import styling.applyShape
import styling.applyTextStyle
import toolbar.MenuToolbar
import util.ActivityUtils

class DateRangeFilterActivity : BaseActivity() {
    companion object
    /**
     * Callers can read this but only this class sets it. It starts as the wrapped default and is
     * replaced while the groups are built and on each date range update.
     */
    var selection: FilterOption.DateRange = FilterOption.DateRange.DEFAULT.wrap()
        private set

    private var filterGroups: ArrayList<FilterGroup> = DateRangeFilterDefaults.filterGroups()
    /**
     * These callbacks come from DateRangeFilterDefaults and may be null, in which case apply and
     * reset just close the screen.
     */
    private var onReset: ((activity: DateRangeFilterActivity) -> Unit)? = DateRangeFilterDefaults.onReset()
    private var onApply: ((activity: DateRangeFilterActivity, selection: FilterOption.DateRange) -> Unit)? = DateRangeFilterDefaults.onApply()
    private var showCloseIcon: Boolean = DateRangeFilterDefaults.showCloseIcon()

    private lateinit var binding: ActivityFilterBinding
    private lateinit var menuToolbar: MenuToolbar

    /**
     * Captured on first access, which is normally the updateApplyButton call in setupViews after
     * buildFilterViews. It therefore holds the range the groups started with rather than the
     * wrapped default, and later comparisons are made against that starting value.
     */
    private val defaultSelection: FilterOption.DateRange by lazy { selection }

    private fun buildFilterViews() {
        filterGroups.forEachIndexed { index, group ->
            val view = FilterGroupView(this, group, FilterGroupView.Mode.List, listCellActionImage = false, addTopSeparator = index > 0)
            // Each group overwrites selection, so the last group's range remains, or the wrapped
            // default when that group has none.
            selection = group.dateRange() ?: FilterOption.DateRange.DEFAULT.wrap()
            view.setOnDateRangeUpdate { range ->
                selection = range ?: FilterOption.DateRange.DEFAULT.wrap()
                updateApplyButton()
            }
            binding.filterContainer.addView(view)
        }
    }

    private fun applyAndClose() {
        onApply?.invoke(this@DateRangeFilterActivity, selection)
        onBackPressed()
    }

    private fun resetSelection() {
        selection = FilterOption.DateRange.DEFAULT.wrap()

        onReset?.invoke(this@DateRangeFilterActivity)
        onBackPressed()
    }

    private fun setupToolbar() {
        binding.toolbarContainer.addView(menuToolbar)
        binding.toolbarShadow.bringToFront()

        menuToolbar.addItem(
            MenuToolbar.Item(
                iconResId = if (showCloseIcon) R.drawable.menu_cross_icon else R.drawable.menu_back_arrow,
                listener = { onBackPressed() },
                title = "Filters",
                textStyleSpec = TextStyles.spec(TextStyle.Title3)
            )
        )

        menuToolbar.setUpTextButton(
            MenuToolbar.TextButton(
                text = "Reset",
                styleSpec = TextStyles.buttonSpec(TextStyle.Footnote),
                tintColor = ThemeColors.primary()
            ) {
                resetSelection()
            }
        )
    }

    private fun setupViews() {
        setupToolbar()
        buildFilterViews()

        val applyButtonTextStyle = TextStyles.spec(TextStyle.Subhead2)
        binding.applyButton.applyTextStyle(style = applyButtonTextStyle, color = ThemeColors.onPrimary())
        binding.applyButton.applyShape(
            strokeWidth = 3.dp,
            strokeColor = ThemeColors.primary(),
            solidColor = ThemeColors.primary()
        )

        updateApplyButton()

        binding.applyButton.setOnClickListener {
            applyAndClose()
        }
    }

    private fun updateApplyButton() {
        // Apply looks active only when the range differs from the starting range in
        // defaultSelection. Picking a different range and then picking the starting one again
        // greys the button out.
        val hasSelection = defaultSelection != selection

        binding.applyButton.text = "Apply"
        binding.applyButton.isClickable = hasSelection
        binding.applyButton.setBackgroundColor(if (hasSelection) ThemeColors.primary() else ThemeColors.disabled())
        binding.applyButton.setTextColor(if (hasSelection) ThemeColors.onPrimary() else ThemeColors.onDisabled())

        menuToolbar.clear()
        // Reset is compared against the plain default instead, so it can show while Apply is
        // greyed when the groups started with a non-default range.
        if (selection != FilterOption.DateRange.DEFAULT.wrap()) {
            menuToolbar.setUpTextButton(
                MenuToolbar.TextButton(
                    text = "Reset",
                    styleSpec = TextStyles.buttonSpec(TextStyle.Footnote),
                    tintColor = ThemeColors.primary()
                ) {
                    resetSelection()
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this)
        setContentView(binding.root)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.markResumed(this, firstLaunch = true)
    }
}
