/*
 * Reads a node's photos from the local database, waiting for the query, and sets a node's
 * thumbnail path from a photo list.
 */
package photos

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity
import hg.PhotoCache

/** The node's photos in their order, or null without a node. */
fun loadPreviewPhotos(entity: NodeEntity?): List<PhotoCache>? = entity?.let {
    // blockingGet waits on the calling thread; a null result becomes an empty list, so null is
    // returned only for a missing node.
    NorretecApplication.instance().database().getPhotoDao().getAllPhotos(it.id).blockingGet() ?: emptyList()
}

/** The node shows these photos: its thumbnail becomes the first one's, or none without photos. */
fun NodeEntity.updatePhotos(photos: List<PhotoCache>?) {
    // The first photo's local file wins over its cloud address; with no photos, or neither
    // address, the path is empty text.
    thumbnailPath = photos?.firstOrNull()?.let { it.localUrl ?: it.cloudUrl } ?: ""
}
