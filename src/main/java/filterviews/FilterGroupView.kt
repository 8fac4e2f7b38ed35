/*
 * Draws a filter group as tick boxes and applies the group's picking rules on each tap, then
 * redraws every box from the options' states. A tap in a date group reports the new range; any
 * other tap only signals the change.
 */
package filterviews

import android.content.Context
import filtermodel.FilterGroup
import filtermodel.FilterOption

/**
 * A section of a filter screen. A date group picks one range; a value group one value; any other
 * group any number of options. [listCellActionImage] shows choices with their tick boxes.
 */
class FilterGroupView(
    context: Context,
    private val group: FilterGroup,
    mode: Mode,
    private val listCellActionImage: Boolean,
    addTopSeparator: Boolean
) : ChoiceGroupView(context, group.title, mode == Mode.Grid, addTopSeparator, collapsible = false) {
    enum class Mode { List, Grid }

    private var onDateRangeUpdate: ((FilterOption.DateRange?) -> Unit)? = null
    private var onOptionTapped: (() -> Unit)? = null
    private var titleProvider: ((FilterOption) -> String?)? = null

    init {
        // Runs before any title provider is set, so the first draw uses the options' own titles.
        render()
    }

    fun setOnDateRangeUpdate(listener: (FilterOption.DateRange?) -> Unit) {
        onDateRangeUpdate = listener
    }

    fun setOnOptionTapped(listener: () -> Unit) {
        onOptionTapped = listener
    }

    fun setOptionTitleProvider(provider: (FilterOption) -> String?) {
        titleProvider = provider
        // Redraws at once so the new titles show.
        render()
    }

    private fun render() {
        clearChoices()
        group.options().forEach { option ->
            addChoice(titleProvider?.invoke(option) ?: option.title(), option.isSelected()) { checked -> tap(option, checked) }
        }
    }

    private fun tap(option: FilterOption, checked: Boolean) {
        // Without listCellActionImage, even a plain options group allows only one pick.
        val single = group.hasDateRange() || group.isValueGroup() || !listCellActionImage
        if (single) group.options().forEach { it.setState(FilterOption.SelectionState.NotSelected) }
        // A date box always ends up picked, so tapping the picked range keeps it rather than
        // clearing it.
        option.setState(if (checked || group.hasDateRange()) FilterOption.SelectionState.Selected else FilterOption.SelectionState.NotSelected)
        render()
        if (group.hasDateRange()) onDateRangeUpdate?.invoke(group.dateRange()) else onOptionTapped?.invoke()
    }
}
