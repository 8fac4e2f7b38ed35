/*
 * Builds the whole screen in code: a title with the item count, one row per item, a signed change
 * field between minus and plus buttons, an error line and a save button. Every edit runs refresh,
 * which recomputes the rows, the error and save's enabled state from the typed change. Save then
 * applies that change to each item on a background thread.
 */
package bulkquantity

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.features.tabs.item.activity.changequantity.BulkUpdateQuantityActivity
import com.norretec.mythings.utils.NodeUtil

/**
 * Changes the quantity of every item handed over in BulkUpdateQuantityActivity.PendingState by
 * the same amount (folders have none). A change that would take an item below 0 is refused.
 * Saving writes the items, starts a sync, runs the callback and closes the screen.
 */
class BulkUpdateQuantityFragment : Fragment() {
    var callback: (() -> Unit)? = null

    /**
     * Recomputed on each read from the activity's shared PendingState, keeping only nodes that
     * have an entity and are leaf items; a null list gives none.
     */
    private val items: List<NodeEntity>
        get() = BulkUpdateQuantityActivity.PendingState.nodes.orEmpty().mapNotNull { it.entity }.filter { it.isLeafItem() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        // Takes one snapshot of the list. The lambdas below capture this local rather than the
        // property, so rows[i] always belongs to items[i] even if PendingState changes later.
        val items = items
        column.addView(TextView(context).apply {
            text = resources.getQuantityString(R.plurals.newer_items_bulk_title, items.size, items.size)
            textSize = 18f
            setTextColor(resources.getColor(R.color.newer_items_text, null))
        })
        val rows = items.map { item ->
            TextView(context).apply { setPadding(0, 8, 0, 8) }.also { column.addView(it) }
        }
        val change = EditText(context).apply {
            id = R.id.bulkQuantityInput
            setHint(R.string.newer_items_change_by)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        }
        val error = TextView(context).apply {
            id = R.id.bulkQuantityError
            setTextColor(resources.getColor(R.color.newer_items_error, null))
        }
        val save = Button(context).apply {
            id = R.id.bulkQuantitySave
            setText(R.string.newer_items_save)
        }
        // Text that is not a whole number counts as a change of 0. That covers an empty field, a
        // lone minus sign while typing and a value beyond Long's range.
        fun delta() = change.text.toString().toLongOrNull() ?: 0L
        fun refresh() {
            val d = delta()
            items.forEachIndexed { i, item ->
                rows[i].text = getString(R.string.newer_items_bulk_row, item.name, item.quantity.coerceAtLeast(0), (item.quantity.coerceAtLeast(0) + d))
            }
            // Quantities below 0 count as 0 first. With items at 5 and 2 and a change of -3, the
            // second item would reach -1, so the error shows and save stays disabled.
            val refused = items.any { it.quantity.coerceAtLeast(0) + d < 0 }
            error.text = if (refused) getString(R.string.newer_items_below_zero) else null
            save.isEnabled = d != 0L && !refused && items.isNotEmpty()
        }
        change.doAfterTextChanged { refresh() }
        val steps = LinearLayout(context)
        steps.addView(Button(context).apply {
            id = R.id.bulkQuantityDecrement
            text = "\u2212"
            // Setting the text fires doAfterTextChanged, which runs refresh; from an empty field
            // this gives -1.
            setOnClickListener { change.setText((delta() - 1).toString()) }
        })
        steps.addView(change, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        steps.addView(Button(context).apply {
            id = R.id.bulkQuantityIncrement
            text = "+"
            setOnClickListener { change.setText((delta() + 1).toString()) }
        })
        column.addView(steps)
        column.addView(error)
        column.addView(save)
        save.setOnClickListener {
            val d = delta()
            // Disabled at once so a second tap can't apply the change twice while the writes run.
            save.isEnabled = false
            Thread {
                for (item in items) {
                    item.quantity = item.quantity.coerceAtLeast(0) + d
                    NodeUtil.updateTotalValue(item)
                    mj.SyncManager.save(item)
                }
                // Runs back on the UI thread after every item is saved. If the fragment has lost
                // its activity by then, the callback and finish are skipped.
                activity?.runOnUiThread {
                    callback?.invoke()
                    activity?.finish()
                }
            }.start()
        }
        refresh()
        return column
    }
}
