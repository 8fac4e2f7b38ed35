/*
 * Shows the transaction filter groups from FilterDefaults, the first as a grid and the rest as
 * lists, and counts the user's choices on the apply button. The choices live in the FilterGroup
 * options themselves, plus a separate date range in selection. selectedOptions and selectedOption
 * read the groups afresh on each access, so onApply callers see the current state. Every tap or
 * date change goes through updateApplyButton, which rebuilds the label, the colours and the Reset
 * button. Reset clears every option, restores the default range, calls onReset and closes the
 * screen.
 */
package com.norretec.mythings.transactions

import android.os.Bundle
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.ActivityFilterBinding
import daterange.wrap
import dimensions.dp
import filterconfig.FilterDefaults
import filterconfig.FilterLabels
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

class TransactionsFiltersActivity : BaseActivity() {
    companion object
    /**
     * Only the first group that reports a selection counts. Its selected options are returned, and
     * an empty list comes back when no group has any.
     */
    val selectedOptions: List<FilterOption>
        get() {
            val group = filterGroups.firstOrNull { it.hasSelection() }
                       ?: return emptyList()
            return group.options().filter { it.isSelected() }
        }
    /**
     * Looks at the first value group only and returns the value of its first selected option when
     * that value is a TextValue, otherwise null.
     */
    val selectedOption: FilterOption.TextValue?
        get() {
            val group = filterGroups.firstOrNull { it.isValueGroup() }
                       ?: return null
            return group.options().firstOrNull { it.isSelected() }?.value() as? FilterOption.TextValue
        }

    private var selection: FilterOption.DateRange = FilterOption.DateRange.DEFAULT.wrap()
    private var filterGroups: ArrayList<FilterGroup> = FilterDefaults.filterGroups()
    private var onReset: ((activity: TransactionsFiltersActivity) -> Unit)? = FilterDefaults.onReset()
    private var onApply: ((activity: TransactionsFiltersActivity) -> Unit)? = FilterDefaults.onApply()

    private lateinit var binding: ActivityFilterBinding
    private lateinit var menuToolbar: MenuToolbar

    private fun buildFilterViews() {
        filterGroups.forEachIndexed { index, group ->
            val mode = if (index == 0) FilterGroupView.Mode.Grid else FilterGroupView.Mode.List
            val listCellActionImage = !group.isValueGroup()
            val view = FilterGroupView(this, group, mode, listCellActionImage, addTopSeparator = index > 0)
            if (group.isValueGroup()) {
                // Value groups title their options through FilterLabels.format, and options whose
                // value is not a TextValue get a null title from the provider.
                view.setOptionTitleProvider { option ->
                    (option.value() as? FilterOption.TextValue)?.let {
                        FilterLabels.format(it)
                    }
                }
            }
            if (group.hasDateRange()) {
                // Date range groups seed selection from their own range, so with more than one
                // such group the last one built wins.
                selection = group.dateRange() ?: FilterOption.DateRange.DEFAULT.wrap()
                view.setOnDateRangeUpdate { range ->
                    selection = range ?: FilterOption.DateRange.DEFAULT.wrap()
                    updateApplyButton()
                }
            } else {
                view.setOnOptionTapped {
                    updateApplyButton()
                }
            }
            binding.filterContainer.addView(view)
        }
    }

    private fun applyAndClose() {
        onApply?.invoke(this@TransactionsFiltersActivity)
        onBackPressed()
    }

    private fun resetSelection() {
        filterGroups.forEach { group ->
            group.options().forEach {
                // Every option in every group returns to NotSelected, not only the ones that
                // selectedOptions counts.
                it.setState(FilterOption.SelectionState.NotSelected)
            }
        }

        selection = FilterOption.DateRange.DEFAULT.wrap()

        onReset?.invoke(this@TransactionsFiltersActivity)
        onBackPressed()
    }

    private fun setupToolbar() {
        binding.toolbarContainer.addView(menuToolbar)
        binding.toolbarShadow.bringToFront()

        menuToolbar.addItem(
            MenuToolbar.Item(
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
        val optionsCount = selectedOptions.size
        // The count adds the selected options of the first selecting group, one for a non-default
        // date range and one for a selected text value. For example, two options plus a custom
        // range gives 3 and the label Apply (3), while 0 gives plain Apply and the disabled
        // colours.
        val dateRangeCount = if (selection.isDefault()) 0 else 1
        val optionsValuesCount = if (selectedOption != null) 1 else 0
        val number = optionsCount + dateRangeCount + optionsValuesCount
        val hasSelection = number > 0
        val applyText = if (hasSelection) "Apply ($number)" else "Apply"

        binding.applyButton.text = applyText
        binding.applyButton.isClickable = hasSelection
        binding.applyButton.setBackgroundColor(if (hasSelection) ThemeColors.primary() else ThemeColors.disabled())
        binding.applyButton.setTextColor(if (hasSelection) ThemeColors.onPrimary() else ThemeColors.onDisabled())

        // The toolbar is cleared on each refresh and Reset is added back only when something is
        // counted, so Reset disappears once every choice is undone.
        menuToolbar.clear()
        if (hasSelection) {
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
