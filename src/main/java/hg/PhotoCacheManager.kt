/*
 * Each setter copies the given list into a new ArrayList, so later edits to the caller's list
 * don't show here, though the photo rows themselves are shared. clearCache drops the two hand-over
 * lists, invalidate drops only the stored one, and reset does both and turns the previewer flag
 * off.
 */
package hg

/**
 * The photos handed between the photo screens while a node's photos are edited: the node's own
 * photos (photoCaches, the same list as storedPhotos), those the preview saved for the node, and
 * those picked to be added. Nothing is written here; the node's repository saves the photos.
 */
object PhotoCacheManager {

    /**
     * Null means not loaded. invalidate sets it back to null so that it is read again.
     */
    var storedPhotos: ArrayList<PhotoCache>? = null
        private set

    var nodePhotos: ArrayList<PhotoCache>? = null
        private set

    var pickedPhotos: ArrayList<PhotoCache>? = null
        private set

    private var previewerMode = false

    fun setNodeData(photos: List<PhotoCache>?) {
        // A null list stays null, while an empty list gives an empty copy.
        storedPhotos = photos?.let { ArrayList(it) }
    }

    fun photoCaches(): List<PhotoCache>? = storedPhotos

    fun saveNodePhotos(photos: List<PhotoCache>) {
        nodePhotos = ArrayList(photos)
    }

    fun savePickedPhotos(photos: List<PhotoCache>) {
        pickedPhotos = ArrayList(photos)
    }

    fun setPreviewerMode(on: Boolean) {
        previewerMode = on
    }

    /** The saved and picked photos have been taken. */
    fun clearCache() {
        nodePhotos = null
        pickedPhotos = null
    }

    /** The node's photos changed in the database: they are read again when next needed. */
    fun invalidate() {
        storedPhotos = null
    }

    fun reset() {
        invalidate()
        clearCache()
        previewerMode = false
    }
}
