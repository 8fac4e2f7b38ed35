/*
 * Shows a node's actions in a list dialog and runs the callback of the chosen action. Change
 * Quantity and Select are always listed, while Edit, Move and Delete appear only when their
 * callbacks are given. The tapped index is mapped back through the same list, so the shown order
 * and the dispatch order always match.
 */
package bg

import android.app.Activity
import android.view.View
import android.app.AlertDialog
import gj.Node

/** A node's sheet of actions, titled with its name and folder. */
object ItemSheet {
    enum class Action(val title: String) { ChangeQuantity("Change Quantity"), Select("Select"), Edit("Edit"), Move("Move"), Delete("Delete") }

    fun show(
        activity: Activity,
        anchor: View,
        containerId: Int,
        searchText: String?,
        replace: Boolean,
        sortConfig: Any?,
        style: ItemSheetStyle,
        node: Node?,
        parentNode: Node?,
        title: String,
        onChangeQuantity: () -> Unit,
        onSaved: () -> Unit,
        onSelectionChanged: (Boolean, fj.NodeModelData?) -> Unit,
        onSelectionFinished: (Boolean) -> Unit,
        onEdit: (() -> Unit)?,
        onMove: (() -> Unit)?,
        onDelete: (() -> Unit)?,
    ) {
        // This order is the order shown; e.g. with only onDelete given, the list is Change
        // Quantity, Select, Delete, and tapping index 2 runs Delete.
        val actions = listOfNotNull(
            Action.ChangeQuantity, Action.Select,
            onEdit?.let { Action.Edit }, onMove?.let { Action.Move }, onDelete?.let { Action.Delete },
        )
        // The title is the given title joined to the parent's name with a middle dot, or the title
        // alone when there is no parent or the name is null.
        AlertDialog.Builder(activity)
            .setTitle(listOfNotNull(title, parentNode?.data?.name()).joinToString(" \u00b7 "))
            .setItems(actions.map { it.title }.toTypedArray()) { _, which ->
                when (actions[which]) {
                    Action.ChangeQuantity -> onChangeQuantity()
                    // Select marks the node as selected and ends the selection in one step.
                    Action.Select -> {
                        onSelectionChanged(true, node?.data)
                        onSelectionFinished(true)
                    }
                    Action.Edit -> onEdit?.invoke()
                    Action.Move -> onMove?.invoke()
                    Action.Delete -> onDelete?.invoke()
                }
                // Runs after every choice, whatever the action was.
                onSaved()
            }.show()
    }
}
