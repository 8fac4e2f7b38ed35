/*
 * Reads an image file whole into memory and decodes it into the given view. A file that can't be
 * read or decoded leaves the view empty.
 */
package helpers

import android.graphics.BitmapFactory
import android.widget.ImageView

object ImageLoader {
    /** Shows the picture file at path in the view; no path clears it. */
    fun load(view: ImageView?, path: String?) {
        view ?: return
        if (path == null) view.setImageDrawable(null) else view.setImageBitmap(try { java.io.File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } } catch (e: java.io.IOException) { null })
    }
}
