/*
 * Holds a picked photo as a file path, a bitmap or both; setPath is internal, so only code in this
 * module can fill in the path once the bitmap has been written.
 */
package photos

import android.graphics.Bitmap

/** A photo picked for a node: its file once written, and its picture while it is only in memory. */
class PhotoCache(private var filePath: String?, val bitmap: Bitmap?) {
    fun path(): String? = filePath

    internal fun setPath(path: String) {
        filePath = path
    }
}
