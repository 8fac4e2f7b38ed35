package com.norretec.mythings.features.itemsummary

import fj.NodeModelData
import hg.PhotoCacheManager
import vf.ChangeNotifier

/** Updates the photos of [node], then refreshes the preview list and the photo caches. */
internal class PreviewRefreshTask(
    private val activity: ItemSummaryActivity,
    private val host: ItemSummaryActivity,
    private val node: NodeModelData,
) {
    suspend fun run() {
        // The photos are updated first, so the adapter refresh and cache invalidation see the new
        // set.
        host.updateNodePhotosFor(node)
        activity.previewAdapter?.notifyDataSetChanged()
        PhotoCacheManager.invalidate()
        ChangeNotifier.notifyChanged()
    }
}
