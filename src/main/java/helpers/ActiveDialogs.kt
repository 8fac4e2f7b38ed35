/*
 * Keeps the open dialogs in a single app-wide list.
 */
package helpers

import android.app.Dialog

/** The dialogs open now, so that they can be closed together (e.g. when the app goes away). */
object ActiveDialogs {
    private val open = ArrayList<Dialog>()

    /**
     * The live list itself is returned, so callers add and remove dialogs in it directly.
     */
    fun dialogs(): MutableList<Dialog> = open
}
