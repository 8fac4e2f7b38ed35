/*
 * Starts a bulk move of the selected nodes and updates the screen when the move reports back. The
 * first weak reference decides whether the move starts at all, while the finishing callback holds
 * the second activity only weakly and does its work on the UI thread.
 */
package com.norretec.mythings.features.itemgroupdetails

import bulk.BulkAction
import bulk.ItemSummaryAnalytics
import nodes.Node
import summary.SummaryType
import java.lang.ref.WeakReference
import utils.ActivityUtils

suspend fun BulkMoveCoroutine(
    primaryRef: WeakReference<ItemGroupSummaryActivity>,
    release: ItemGroupSummaryActivity,
    nodes: List<Node>,
) {
    // If the activity has already been collected, no move is started and nothing is reported.
    val activity = primaryRef.get() ?: return
    activity.beginBulkMove()

    val secondaryRef = WeakReference(release)
    ItemSummaryAnalytics.reportSummaryView()

    // The set removes duplicate names, and nodes without data count as "all_items", so names A, A
    // and no data give {"A", "all_items"}.
    val folderNames = hashSetOf<String>().apply {
        nodes.forEach { add(it.data?.name ?: "all_items") }
    }

    BulkAction.startBulkMove(
        activity = release,
        selectedNodes = ArrayList(nodes),
        superNode = nodes.firstOrNull()?.item,
        summaryType = SummaryType.ItemSummary,
        folderNamesForAnalytics = folderNames,
        onBulkActionFinished = { isSuccess, newParent ->
            secondaryRef.get()?.let { targetActivity ->
                targetActivity.runOnUiThread {
                    targetActivity.setProcessing(true)
                    if (targetActivity.isSelectionMode) {
                        targetActivity.exitSelectionMode()
                    }
                    targetActivity.addFolderFilter(newParent)
                    ActivityUtils.logBulkAction(
                        BulkAction.Type.Move,
                        targetActivity.moveState.parentFolder,
                        isSuccess,
                    )
                }
            }
        },
    )
}
