/*
 * Builds a save-confirmation dialog whose wording depends on saveAsNew.
 */
package xj

import android.app.Activity
import android.app.AlertDialog

object ConfirmDialog {
    /** Asks whether to save the changes (as a new item when [saveAsNew]); [showDelete] offers to discard them. */
    fun showConfirm(activity: Activity, positiveHandler: () -> Unit, saveAsNew: Boolean, showDelete: Boolean) {
        val builder = AlertDialog.Builder(activity)
            .setTitle(if (saveAsNew) "Save as a new item?" else "Save your changes?")
            .setPositiveButton(if (saveAsNew) "Save as New" else "Save") { _, _ -> positiveHandler() }
            .setNegativeButton(android.R.string.cancel, null)
        if (showDelete) builder.setNeutralButton("Discard", null)
        builder.show()
    }
}
