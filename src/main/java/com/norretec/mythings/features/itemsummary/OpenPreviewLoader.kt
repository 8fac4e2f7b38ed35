package com.norretec.mythings.features.itemsummary

import fj.NodeModelData
import hg.PhotoCache
import ij.NodePhotos

/** Loads the photos of [node] for the preview; `null` when there is no node. */
internal class OpenPreviewLoader(
    private val node: NodeModelData?,
) {
    suspend fun load(): ArrayList<PhotoCache>? {
        // A null node gives null, which is not the same as an empty photo list.
        val item = node ?: return null
        return NodePhotos.load(item)
    }
}
