/*
 * Draws the "all transaction types" header row and turns its taps into two callbacks. The holder
 * never changes headerViewState itself, so the owner must flip it and redraw.
 */
package filterholders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.features.itemsummary.ItemSummaryState
import databinding.TransactionRowBinding

/** The "all transaction types" row of the transactions filter; a tap turns it on or off. */
class TransactionViewHolder(private val binding: TransactionRowBinding) : RecyclerView.ViewHolder(binding.root) {
    /** Runs after the row was turned on: the list's own picks are dropped. */
    var handleSelectionState: (() -> Unit)? = null

    /** Told whether the row was on before the tap. */
    var handleHeaderSelectionState: ((Boolean) -> Unit)? = null

    fun fillHeader(activity: Activity, listFilterApplied: Boolean, headerViewState: ItemSummaryState) {
        binding.titleTextView.text = "All transaction types"
        binding.selectedCheckBox.isChecked = headerViewState.isSelected()
        binding.root.setOnClickListener {
            // Read once, before either callback runs, so both decisions use the state from before
            // the tap even if the first callback changes it.
            val wasSelected = headerViewState.isSelected()
            handleHeaderSelectionState?.invoke(wasSelected)
            if (!wasSelected) handleSelectionState?.invoke()
        }
    }
}
