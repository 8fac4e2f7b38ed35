/*
 * Shows a plain list dialog that offers every Action and hands the tapped one back to the caller.
 * The title comes from the selection text or a fallback.
 */
package actions

import android.app.Activity
import android.view.View
import android.app.AlertDialog
import entity.NodeEntity
import summary.ItemListModel

/** The "more" actions for a list's nodes, or for the chosen ones: a menu titled with what they are. */
class MoreActionsMenu(private val type: Type, private val anchorOffset: Int) {

    enum class Type { ItemsScreenMoreBarButtonItem }

    enum class Action(val title: String) {
        UpdateQuantity("Update Quantity"),
        Export("Export"),
        Labels("Create Labels"),
        History("History"),
        Delete("Delete"),
    }

    /** Nothing shows without nodes to act on. */
    fun show(
        activity: Activity,
        anchor: View,
        model: ItemListModel?,
        entities: List<NodeEntity>,
        selectedItemsInfo: String,
        onAction: (Action) -> Unit,
    ) {
        if (entities.isEmpty()) return
        // Every Action is offered in declaration order, and the tapped index maps straight back
        // into this array, so reordering the enum reorders the menu.
        val actions = Action.values()
        // The title falls back from the selection text to the model's name and then to a count:
        // three entities and no model give "3 Items".
        AlertDialog.Builder(activity)
            .setTitle(selectedItemsInfo.ifEmpty { model?.name ?: "${entities.size} Items" })
            .setItems(actions.map { it.title }.toTypedArray()) { _, which -> onAction(actions[which]) }
            .show()
    }
}
