/*
 * Tracks open dialogs in a shared list that callers add to and remove from.
 */
package xj

import android.app.Dialog

/** The pickers and progress dialogs now open; while one shows, no second one opens over it. */
object DialogTracker {
    val openDialogs = ArrayList<Dialog>()

    fun dialogs() = openDialogs

    /**
     * Dialogs that are in the list but no longer showing don't block.
     */
    fun isSuppressed() = openDialogs.any { it.isShowing }
}
