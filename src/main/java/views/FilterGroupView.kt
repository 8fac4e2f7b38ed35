/*
 * Keeps a filter group's option states in the model and redraws the choices from them after every
 * tap. tap first updates each FilterOption's selectionState and calls render. It then reports
 * either the group's date range or a plain tap, so listeners always see the updated model.
 */
package views

import android.content.Context
import filterviews.ChoiceGroupView
import models.FilterGroup
import models.FilterOption

/**
 * A section of the notifications filter. A date group picks one range; other groups any number of
 * choices, and a group that requires a selection keeps its last one.
 */
class FilterGroupView(
    context: Context,
    private val filterGroup: FilterGroup,
    style: Style,
    private val isSelectionRequired: Boolean,
    canCollapse: Boolean
) : ChoiceGroupView(context, filterGroup.title, style == Style.Grid, canCollapse, canCollapse) {
    enum class Style { List, Grid }

    private var onDateRangeUpdate: ((FilterOption.DateRange?) -> Unit)? = null
    private var onOptionTapped: (() -> Unit)? = null

    init {
        // Rendered at construction, so the choices show before any listener is set.
        render()
    }

    fun setOnDateRangeUpdate(listener: (FilterOption.DateRange?) -> Unit) {
        onDateRangeUpdate = listener
    }

    fun setOnOptionTapped(listener: () -> Unit) {
        onOptionTapped = listener
    }

    private fun render() {
        clearChoices()
        filterGroup.options.forEach { option -> addChoice(option.title, option.isSelected) { checked -> tap(option, checked) } }
    }

    private fun tap(option: FilterOption, checked: Boolean) {
        // Example: in a required group with exactly one option selected, unticking it sets keep,
        // and its state stays Selected.
        val keep = !checked && isSelectionRequired && filterGroup.options.count { it.isSelected } == 1
        when {
            // A date group selects the tapped option and clears the rest, whether it was ticked or
            // unticked, so tapping the current range keeps it.
            filterGroup.hasDateRange -> filterGroup.options.forEach {
                it.selectionState = if (it === option) FilterOption.SelectionState.Selected else FilterOption.SelectionState.NotSelected
            }
            !keep -> option.selectionState = if (checked) FilterOption.SelectionState.Selected else FilterOption.SelectionState.NotSelected
        }
        // Rebuilds every choice from the model, so a kept selection shows as ticked again.
        render()
        // Date groups report the new range; other groups only that an option changed.
        if (filterGroup.hasDateRange) onDateRangeUpdate?.invoke(filterGroup.dateRange) else onOptionTapped?.invoke()
    }
}
