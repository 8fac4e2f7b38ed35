/*
 * Each action's style picks a button slot: Cancel negative, Destructive positive, Default neutral.
 * A slot holds one button, so a later action of the same style replaces an earlier one, and a null
 * handler just lets the tap close the dialog.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog

/** An alert with a title, an optional message and up to three buttons; the destructive one is the positive button. */
object ActionAlertDialog {
    fun show(activity: Activity, title: String, message: String?, actions: List<AlertAction>): AlertDialog {
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        for (action in actions) {
            val onClick = { _: android.content.DialogInterface, _: Int -> action.handler?.invoke(); Unit }
            when (action.style) {
                AlertAction.Style.Cancel -> builder.setNegativeButton(action.title, onClick)
                AlertAction.Style.Destructive -> builder.setPositiveButton(action.title, onClick)
                AlertAction.Style.Default -> builder.setNeutralButton(action.title, onClick)
            }
        }
        return builder.show()
    }
}
