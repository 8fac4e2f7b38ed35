/*
 * Wraps photocache.PhotoCacheManager's list. count reads it, and cache returns a fresh copy, so
 * edits to that copy change nothing until it is passed to setCache. setCache replaces the list and
 * marks the set dirty, and save turns in-memory bitmaps into files.
 */
package photos

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * The picked photos (photocache.PhotoCacheManager) as the scanner's product lookup adds the
 * product's picture to them.
 */
object PhotoCacheManager {
    private var dirty = false

    fun count(): Int = photocache.PhotoCacheManager.photos()?.size ?: 0

    fun cache(): ArrayList<PhotoCache>? = photocache.PhotoCacheManager.photos()?.let { ArrayList(it) }

    fun setCache(list: ArrayList<PhotoCache>) {
        dirty = true
        photocache.PhotoCacheManager.replace(list)
    }

    /** Writes the photos held only in memory to files. */
    fun save() {
        for (photo in photocache.PhotoCacheManager.photos().orEmpty()) {
            // Skips photos already on disk and photos without a bitmap, so running save twice
            // writes each bitmap only once.
            if (photo.path() != null || photo.bitmap == null) continue
            // Encoded as JPEG at quality 90 in memory before the file is made; the photo object's
            // path is then set in place.
            val jpeg = ByteArrayOutputStream().also { photo.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            photo.setPath(photocache.PhotoCacheManager.newFile(jpeg).path)
        }
    }

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }
}
