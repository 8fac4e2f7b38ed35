package com.norretec.mythings.features.itemsummary

import xj.ItemSummarySource

/** Loads the summary data from [source] into [activity]: folder path, node and the first photo. */
internal class PopulateSummaryTask(
    private val source: ItemSummarySource,
    private val activity: ItemSummaryActivity,
) {
    suspend fun run() {
        // The photos are loaded first but applied to the image only after the path and node are
        // set.
        val model = source.loadPhotos()
        activity.setFullFolderPathFor(source.loadFolderPath())
        activity.setSelectedNodeFor(source.loadNode())
        // Clear the tint and padding, then show the first photo
        if (model != null && model.size > 0) {
            activity.getItemImageViewFor().imageTintMode = null
            activity.getItemImageViewFor().setPadding(0, 0, 0, 0)
            // Only the first photo is shown; a null or empty list leaves the image unchanged.
            activity.getItemImageViewFor().setImageBitmap(model[0].bitmap())
        }
    }
}
