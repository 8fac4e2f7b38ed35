/*
 * Shares a list of picker dialogs that callers fill and empty themselves.
 */
package xj

import android.app.Dialog

/** The value pickers that are open; while one is open no other is shown over it. */
object PickerRegistry {
    val activeDialogs: MutableList<Dialog> = mutableListOf()

    /**
     * Dismissed dialogs still in the list don't block.
     */
    fun isBlocked(): Boolean = activeDialogs.any { it.isShowing }
}
