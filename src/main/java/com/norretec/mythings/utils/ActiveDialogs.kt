/*
 * Forwards the open-dialog state and the list of dialogs to xj.DialogTracker.
 */
package com.norretec.mythings.utils

import xj.DialogTracker

/** The pickers now open, as xj.DialogTracker keeps them; while one shows, no second one opens. */
object ActiveDialogs {
    fun isActive() = DialogTracker.isSuppressed()

    fun dialogs() = DialogTracker.dialogs()
}
