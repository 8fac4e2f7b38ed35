/*
 * Lets the user edit the notification filter groups held in FilterStore. One FilterGroupView is
 * built per group, the current date range is tracked, and the Apply button and toolbar Reset
 * button are refreshed after each change. Apply runs the stored apply callback. Reset marks every
 * option not selected, restores the default date range and runs the reset callback. Both then
 * close the screen. onCreate must create binding and menuToolbar before initViews, since both are
 * lateinit and used there.
 */
package com.norretec.mythings.features.tabs.notifications

import android.os.Bundle
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.NotificationsFiltersBinding
import design.TextStyle
import design.TextStyles
import design.ThemeColors
import design.applyBackground
import design.applyTextStyle
import filters.FilterStore
import filters.defaultRange
import models.FilterOption
import models.FilterOption.Custom
import models.FilterOption.DateRange
import models.FilterOption.SelectionState
import toolbar.MenuToolbar
import utils.setLightStatusBar
import views.FilterGroupView

class NotificationsFiltersActivity : BaseActivity() {

    private lateinit var binding: NotificationsFiltersBinding

    private lateinit var menuToolbar: MenuToolbar

    /**
     * The groups and both callbacks are read from FilterStore once, when the activity is
     * constructed.
     */
    private val filterGroups = FilterStore.getFilterGroups()
    private val onApplyCallback = FilterStore.getApplyCallback()
    private val onResetCallback = FilterStore.getResetCallback()
    /**
     * Starts at the default range and is overwritten by a group that has a date range.
     */
    private var dateRange: DateRange = DateRange.defaultRange()

    private fun initViews() {
        setUpToolbar()

        addFilterViews()

        applyTextStyle(binding.applyButton, TextStyles.default.styleFor(TextStyle.Subhead2), ThemeColors.onPrimary())
        applyBackground(
            view = binding.applyButton,
            cornerRadius = 8f,
            primary = ThemeColors.primary(),
            borderColor = ThemeColors.primary()
        )
        // Runs after the group views are added, so options already selected and any saved date
        // range are counted from the start.
        updateApplyButton()
        binding.applyButton.setOnClickListener { applyFilters() }
    }

    private fun setUpToolbar() {
        binding.toolbarContainer.addView(menuToolbar)
        binding.shadowView.bringToFront()
        menuToolbar.setUpTitle(
            titleConfig = MenuToolbar.TitleConfig(
                title = "Filters",
                titleStyle = TextStyles.default.styleFor(TextStyle.Title3),
                onBackButtonPressed = ::onBackPressed
            )
        )
        menuToolbar.setUpTextButton(
            textButtonConfig = MenuToolbar.TextButtonConfig(
                text = "Reset",
                textStyle = TextStyles.default.buttonStyleFor(TextStyle.Footnote),
                color = ThemeColors.primary(),
                onTap = ::resetFilters
            )
        )
    }

    private fun addFilterViews() {
        // The first group can never collapse. Only the custom group may be left with nothing
        // selected.
        filterGroups.forEachIndexed { index, filterGroup ->
            val filterGroupView = FilterGroupView(
                context = this,
                filterGroup = filterGroup,
                style = FilterGroupView.Style.List,
                isSelectionRequired = !filterGroup.isCustom,
                canCollapse = index > 0
            )
            when {
                filterGroup.hasDateRange -> {
                    // If several groups have a date range, the last one processed sets the
                    // starting value.
                    dateRange = filterGroup.dateRange ?: DateRange.defaultRange()
                    filterGroupView.setOnDateRangeUpdate {
                        // A null update falls back to the default range, which the count then
                        // treats as no selection.
                        dateRange = it ?: DateRange.defaultRange()
                        updateApplyButton()
                    }
                }
                else -> {
                    filterGroupView.setOnOptionTapped { updateApplyButton() }
                }
            }
            binding.filtersContainer.addView(filterGroupView)
        }
    }

    private fun updateApplyButton() {
        // Example: a non-default date range, a custom value, two primary options and no secondary
        // options give 1 + 1 + 2 + 0 = 4, so the button reads "Apply (4)".
        val primarySelectionsCount = primarySelections.size
        val secondarySelectionCount = secondarySelections.size
        // A non-default date range and a custom value count once each, options count individually
        val selectionsCount =
            (if (dateRange.isDefault) 0 else 1) + (if (primaryCustomValue != null) 1 else 0) +
                primarySelectionsCount + secondarySelectionCount

        val hasSelections = selectionsCount > 0
        val applyTitle = if (hasSelections) "Apply ($selectionsCount)" else "Apply"
        binding.applyButton.run {
            text = applyTitle
            // With no selections the button looks disabled and ignores taps, though its listener
            // stays attached.
            isClickable = hasSelections
            setBackgroundColor(if (hasSelections) ThemeColors.primary() else ThemeColors.disabledBackground())
            setTextColor(if (hasSelections) ThemeColors.onPrimary() else ThemeColors.disabledText())
        }

        // The button is removed and added back only when something is selected. So the Reset added
        // in setUpToolbar disappears at start-up if nothing is selected.
        menuToolbar.clearTextButton()
        if (hasSelections) {
            menuToolbar.setUpTextButton(
                textButtonConfig = MenuToolbar.TextButtonConfig(
                    text = "Reset",
                    textStyle = TextStyles.default.buttonStyleFor(TextStyle.Footnote),
                    color = ThemeColors.primary(),
                    onTap = ::resetFilters
                )
            )
        }
    }

    private fun applyFilters() {
        onApplyCallback?.invoke(this)
        onBackPressed()
    }

    private fun resetFilters() {
        // Changes the shared group objects in place before the reset callback runs.
        filterGroups.forEach { group -> group.options.forEach { option -> option.selectionState = SelectionState.NotSelected } }
        dateRange = DateRange.defaultRange()
        onResetCallback?.invoke(this)
        onBackPressed()
    }

    val primarySelections: List<FilterOption>
        get() = filterGroups.find { it.isPrimary }?.options?.filter { it.isSelected } ?: emptyList()

    val primaryCustomValue: Custom?
        get() = filterGroups.find { it.isCustom }?.options?.find { it.isSelected }?.value as? Custom

    val secondarySelections: List<FilterOption>
        get() = filterGroups.find { it.isSecondary }?.options?.filter { it.isSelected } ?: emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NotificationsFiltersBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this)
        setContentView(binding.root)

        initViews()
    }

    override fun onResume() {
        super.onResume()

        setLightStatusBar(this, true)
    }

    companion object
}
