package com.norretec.mythings.features.itemsummary

import gj.Node
import java.lang.ref.WeakReference

/**
 * Runs once the list of [nodes] is available: clears the pending data-changed flag
 * (leaving the screen when the list came back empty), then reloads the item group
 * and the summary.
 */
internal class NodesListAvailableTask(
    private val savedActivity: WeakReference<ItemSummaryActivity>,
    private val nodes: List<Node>,
) {
    suspend fun run() {
        val activity = savedActivity.get() ?: return
        if (activity.dataChanged) {
            // Clearing the flag before the check means an empty list triggers at most one back
            // press per change.
            activity.dataChanged = false
            if (nodes.isEmpty()) {
                activity.onBackPressed()
            }
        }
        // These steps also run after onBackPressed.
        activity.fetchItemGroupModelFor()
        activity.reloadSummaryFor()
        activity.refreshMenuToolbarFor()
    }
}
