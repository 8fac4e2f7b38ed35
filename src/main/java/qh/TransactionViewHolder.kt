/*
 * Binds a row whose checkbox mirrors a shared view's selected flag. A tap notifies the click
 * listener, flips the flag, updates the box and reports the new value.
 */
package qh

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import id.TransactionRowBinding
import android.view.View

/** The "All Folders" row of the inventory filter: a tap turns all folders on or off. */
class TransactionViewHolder(private val binding: TransactionRowBinding) : RecyclerView.ViewHolder(binding.root) {
    private var onItemClicked: (() -> Unit)? = null
    private var onAllSelectedChanged: ((Boolean) -> Unit)? = null

    fun setOnItemClicked(listener: () -> Unit) { onItemClicked = listener }
    fun setOnAllSelectedChanged(listener: (Boolean) -> Unit) { onAllSelectedChanged = listener }

    fun bind(activity: Activity, allSelected: Boolean, selectAllView: View) {
        binding.titleTextView.text = activity.getString(R.string.inventory_all_folders)
        // The shared view, not a field of the holder, carries the state, so a rebound holder shows
        // it as it was left.
        binding.selectedCheckBox.isChecked = selectAllView.isSelected
        binding.root.setOnClickListener {
            // The click listener runs before the flip, so it sees the old value; the change
            // listener gets the new one.
            onItemClicked?.invoke()
            selectAllView.isSelected = !selectAllView.isSelected
            binding.selectedCheckBox.isChecked = selectAllView.isSelected
            onAllSelectedChanged?.invoke(selectAllView.isSelected)
        }
    }
}
