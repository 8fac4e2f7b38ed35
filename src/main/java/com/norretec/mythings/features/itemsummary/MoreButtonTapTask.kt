/*
 * Opens the more-options menu for a tapped item cell, anchored at imageView: run() loads the
 * parent node of label, looks up label's own node, and hands both with node's id to
 * MoreOptionsMenu.show, passing the constructor's move and action callbacks straight through.
 */
package com.norretec.mythings.features.itemsummary

import android.widget.ImageView
import bg.CellMenu
import bg.MoreOptionsMenu
import com.norretec.mythings.R
import fj.NodeModelData
import gj.NodeLabel
import gj.NodeLabelUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.withContext

/** Shows the "more" options menu for [node] after its more button was tapped. */
internal class MoreButtonTapTask(
    private val savedActivity: WeakReference<ItemSummaryActivity>,
    private val label: NodeLabel,
    private val node: NodeModelData,
    private val imageView: ImageView,
    private val onMoveCompleted: (Boolean, NodeModelData) -> Unit,
    private val onActionCompleted: (Boolean) -> Unit,
    private val activity: ItemSummaryActivity,
) {
    suspend fun run() {
        // Returns without showing anything once the weakly held activity has been collected.
        val host = savedActivity.get() ?: return
        // The parent is loaded in the activity's own coroutine context, and the menu is built only
        // after that load finishes.
        val parentNodeModel = withContext(host.coroutineContext) { ParentNodeLoader(label).load() }
        val nodeModel = NodeLabelUtils.getNode(label)
        val nodeId = node.nodeId()
        MoreOptionsMenu.show(
            host,
            imageView,
            R.id.itemSummaryFrameLayout,
            null,
            false,
            null,
            CellMenu.Source.ItemCell,
            nodeModel,
            parentNodeModel,
            nodeId,
            quantityChangeAction = QuantityChangeAction(activity),
            selectionResetAction = ResetSelectionAction(activity),
            onMoveCompleted = onMoveCompleted,
            onActionCompleted = onActionCompleted,
            onDismiss = null,
            onShow = null,
            tag = null,
        )
    }
}
