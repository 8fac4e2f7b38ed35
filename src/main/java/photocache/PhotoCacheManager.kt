/*
 * Keeps one process-wide list of picked photos and one listener. Every change to the list through
 * add, replace or reset calls the listener, so a screen can follow the count. Files are written by
 * newFile and removed only by deleteImages. reset and clear forget the list but leave the files.
 */
package photocache

import com.norretec.mythings.application.NorretecApplication
import java.io.File
import java.util.UUID
import photos.PhotoCache

/**
 * The photos picked for the node being added (from the camera, the device's photos or a product
 * lookup), kept as files in the app's files/picked folder until the node is saved.
 */
object PhotoCacheManager {
    private var session: String? = null
    private val photos = ArrayList<PhotoCache>()
    private var listener: (() -> Unit)? = null

    /** A new picking session (null: a fresh one) starts with no photos; earlier files stay. */
    fun setSession(session: String?) {
        this.session = session ?: UUID.randomUUID().toString()
        // Unlike reset, this empties the list without calling the listener.
        photos.clear()
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    /**
     * Returns a copy, so callers can't change the list and later changes don't show in the copy
     * they hold; it is never null.
     */
    fun photos(): List<PhotoCache>? = photos.toList()

    fun hasImages() = photos.isNotEmpty()

    fun add(photo: PhotoCache) {
        photos += photo
        listener?.invoke()
    }

    fun replace(list: List<PhotoCache>) {
        photos.clear()
        photos += list
        listener?.invoke()
    }

    /** Writes a JPEG to a new file of the picked folder. */
    fun newFile(jpeg: ByteArray): File {
        // mkdirs does no harm when the folder already exists. A random UUID name keeps one file
        // from overwriting another.
        val folder = File(NorretecApplication.instance().filesDir, "picked").apply { mkdirs() }
        // This only writes the file; the caller adds the photo to the list. A failed write throws
        // to the caller.
        return File(folder, UUID.randomUUID().toString() + ".jpg").apply { writeBytes(jpeg) }
    }

    /** Deletes the picked photos' files and forgets them. */
    fun deleteImages() {
        // Photos without a path are skipped, and the result of each delete is ignored.
        photos.mapNotNull { it.path() }.forEach { File(it).delete() }
        reset()
    }

    /** Forgets the picked photos (their files stay, e.g. for the node they were handed to). */
    fun reset() {
        photos.clear()
        listener?.invoke()
    }

    fun clear() {
        reset()
        // The listener hears of the empty list before it is dropped.
        listener = null
    }
}
