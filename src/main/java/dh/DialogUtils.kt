/*
 * Null or anything that is not a DialogInterface is ignored and gives null.
 */
package dh

import android.content.DialogInterface

object DialogUtils {
    /** Closes the dialog, if it is one and is open. */
    fun dismiss(dialog: Any?) = (dialog as? DialogInterface)?.dismiss()
}
