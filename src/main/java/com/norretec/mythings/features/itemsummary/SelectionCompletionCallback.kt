/*
 * Handles a completed move from the options menu: while the weakly held activity exists, it
 * finishes the activity on the UI thread, reports the move with the summary's item count, and
 * resets selection and toolbar.
 */
package com.norretec.mythings.features.itemsummary

import bg.MoreOptionsMenu
import fj.NodeModelData
import java.lang.ref.WeakReference
import zi.ActionEvents

/** Finishes the activity once a move has completed, then reports the move and resets the selection. */
internal class SelectionCompletionCallback(
    private val savedActivity: WeakReference<ItemSummaryActivity>,
) : (Boolean, NodeModelData) -> Unit {

    fun notifySelected(changesNeeded: Boolean, node: NodeModelData) {
        val activity = savedActivity.get() ?: return
        activity.runOnUiThread {
            finishAndMove(activity, changesNeeded)
        }
    }

    private fun finishAndMove(activity: ItemSummaryActivity, changesNeeded: Boolean) {
        activity.finish()
        ActionEvents.report(
            MoreOptionsMenu.Action.Move,
            activity.getSummaryModelFor().itemCount(),
            changesNeeded,
        )
        activity.clearSelectionFor()
        activity.refreshMenuToolbarFor()
        // Setting dataChanged makes NodesListAvailableTask clear it and leave the screen when the
        // reloaded node list is empty.
        activity.dataChanged = true
    }

    override fun invoke(changesNeeded: Boolean, node: NodeModelData) { notifySelected(changesNeeded, node) }
}
