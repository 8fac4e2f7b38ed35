/*
 * Holds one process-wide photo list for the open preview; reset makes it null, not empty.
 */
package photopreview

import hg.PhotoCache

/** The photos of the node whose preview is open, as the preview leaves them. */
object PhotoPreviewSession {
    var photos: List<PhotoCache>? = null

    fun reset() {
        photos = null
    }
}
