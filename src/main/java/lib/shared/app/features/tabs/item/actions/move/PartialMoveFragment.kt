/*
 * Asks how much of one item to move and whether to keep the item at 0, using a BulkMoveNode as the
 * working state. The quantity view writes its changes into that node and turns the move button on
 * or off from its validation. On confirm, the fragment passes the chosen quantity and the keep
 * flag to the caller and finishes the host activity. The clear button only calls the
 * clear-selection callback.
 */
package lib.shared.app.features.tabs.item.actions.move

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import bulkmove.BulkMoveNode
import com.norretec.mythings.R
import com.norretec.mythings.features.tabs.item.activity.move.BulkMoveEditQuantityView
import java.math.BigDecimal
import nodes.NodeModelData

/**
 * Asks how much of an item to move (and, moving all of it, whether to keep the item with 0), then
 * hands that to the confirm callback and closes; the clear button clears the caller's selection.
 */
class PartialMoveFragment : Fragment() {
    private var item: NodeModelData? = null
    private var onClearSelection: (() -> Any?)? = null
    private var onMoveConfirmed: ((BigDecimal, Boolean) -> Unit)? = null

    fun setItem(item: NodeModelData?) {
        this.item = item
    }

    fun setClearSelectionCallback(callback: () -> Any?) {
        onClearSelection = callback
    }

    fun setMoveConfirmCallback(callback: (BigDecimal, Boolean) -> Unit) {
        onMoveConfirmed = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        val node = item
        // With no item, or an item without an entity, only a message is shown, with no buttons.
        if (node?.entity == null) {
            column.addView(TextView(context).apply { setText(R.string.newer_items_nothing_to_move) })
            return column
        }
        val move = BulkMoveNode(BulkMoveNode.Entry(node))
        val row = inflater.inflate(R.layout.bulk_move_node, column, false)
        // The row layout has to contain this view; the !! throws if it doesn't.
        row.findViewById<TextView>(R.id.bulkMoveNodeName)!!.text = node.name
        val moveButton = Button(context).apply {
            id = R.id.partialMoveButton
            setText(R.string.newer_items_move)
            setOnClickListener {
                // The values are read from the BulkMoveNode at tap time, so they reflect the last
                // edits the quantity view reported.
                onMoveConfirmed?.invoke(move.getQuantity(), move.isKeepItemWithZeroQty())
                // The host activity finishes right after the callback, so the callback has to do
                // its work synchronously.
                activity?.finish()
            }
        }
        row.findViewById<BulkMoveEditQuantityView>(R.id.bulkMoveNodeQuantity)!!.apply {
            onQuantityChange = { move.setQuantity(it) }
            onKeepItemWithZeroQtyValueChange = { move.setKeepItemWithZeroQty(it) }
            // The move button is enabled only while validation reports no error, which is shown as
            // null.
            onValidationStatusChange = { moveButton.isEnabled = it == null }
            // The callbacks are set before bindNode, so they are in place for anything bindNode
            // reports.
            bindNode(move)
        }
        column.addView(row)
        column.addView(moveButton)
        column.addView(Button(context).apply {
            id = R.id.partialMoveClearButton
            setText(R.string.newer_items_clear_selection)
            // Clearing the selection leaves this screen open.
            setOnClickListener { onClearSelection?.invoke() }
        })
        return column
    }
}
