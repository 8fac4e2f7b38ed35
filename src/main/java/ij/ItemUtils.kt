/*
 * Reads a node's photos from the app database, and tells whether a node is a leaf item.
 */
package ij

import com.norretec.mythings.application.NorretecApplication
import fj.NodeModelData
import hg.PhotoCache

object ItemUtils {
    /** The node's photos in their order; read off the main thread. */
    fun photoCaches(node: NodeModelData): List<PhotoCache> =
        NorretecApplication.instance().database().getPhotoDao().getAllPhotos(node.id).blockingGet().orEmpty()

    fun isItem(node: NodeModelData) = node.entity.isLeafItem()
}
