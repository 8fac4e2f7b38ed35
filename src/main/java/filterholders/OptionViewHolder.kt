/*
 * Shows a transaction filter's option groups as one list of tick boxes and keeps them in step with
 * the filter's "all types" switch. fillViewHolder stores the groups and the filter, then refresh
 * draws them; refresh must run again after allTxs changes so that picked types get cleared.
 * Tapping a box writes the option's state straight into the shared group data and reports through
 * the callbacks, which the owning adapter sets.
 */
package filterholders

import android.app.Activity
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import databinding.ListItemBinding
import filteroptions.FilterGroup
import filteroptions.FilterOption
import filtermodel.TransactionFilter

/** The transaction types of the transactions filter, one tick box each. */
class OptionViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /** Runs when a type is picked while "all types" is on, which turns it off. */
    var handleClearSelection: (() -> Unit)? = null

    /** Gets the filter with no types picked once "all types" is back on. */
    var handleSelectedChips: ((TransactionFilter) -> Unit)? = null

    /** Runs after a type was picked or dropped. */
    var notifySelection: (() -> Unit)? = null

    private var groups: List<FilterGroup> = emptyList()
    /**
     * Null until fillViewHolder runs, so refresh does nothing before then.
     */
    private var filter: TransactionFilter? = null

    fun fillViewHolder(activity: Activity, mFilterGroups: ArrayList<FilterGroup>, mFilter: TransactionFilter) {
        groups = mFilterGroups
        filter = mFilter
        refresh()
    }

    /** Redraws the boxes; with "all types" on, no single type stays picked. */
    fun refresh() {
        val filter = filter ?: return
        // Only when the switch is on and something is still picked: clears every option and the
        // filter's selectedFilters, then tells the owner.
        if (filter.allTxs && groups.any { it.isSelected }) {
            groups.forEach { group -> group.filterList.forEach { it.selectionState = FilterOption.SelectionState.NotSelected } }
            filter.selectedFilters = arrayListOf()
            handleSelectedChips?.invoke(filter)
        }
        binding.titleTextView.text = groups.joinToString(" / ") { it.name }
        // Boxes are rebuilt from scratch on each call, so listeners never pile up on old views.
        binding.optionsContainer.removeAllViews()
        groups.flatMap { it.filterList }.forEach { option ->
            val box = CheckBox(binding.root.context)
            box.text = (option.value as? TransactionFilter.FilterType)?.title() ?: option.value.toString()
            box.isChecked = option.isSelected
            box.setOnClickListener {
                option.selectionState = if (box.isChecked) FilterOption.SelectionState.Selected else FilterOption.SelectionState.NotSelected
                if (option.isSelected && filter.allTxs) handleClearSelection?.invoke()
                notifySelection?.invoke()
            }
            binding.optionsContainer.addView(box)
        }
    }
}
