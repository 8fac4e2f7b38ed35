/*
 * Builds an AlertDialog from DialogButton values and puts at most three of them into the dialog's
 * three button slots. It then shows the dialog and styles the buttons that were shown. Styling has
 * to follow show, because AlertDialog creates its buttons only once the dialog is shown.
 */
package sc

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/** Shows a message dialog with the given buttons, the last one as the positive button. */
object DialogHelper {
    /**
     * Slot order: the first button handled becomes positive, the next negative, the third neutral.
     */
    private val slots = intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)

    fun show(context: Context?, title: String?, message: CharSequence?, buttons: List<DialogButton>, customView: View? = null): AlertDialog? {
        // Without a context, nothing is shown and null is returned.
        context ?: return null
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(customView)
        // Only the last three buttons are kept, reversed so the last one becomes positive. E.g.
        // from [A, B, C, D] it keeps B, C and D: D is positive, C negative and B neutral.
        val shown = buttons.takeLast(slots.size).reversed()
        shown.forEachIndexed { index, button ->
            val listener = DialogInterface.OnClickListener { _, _ -> button.tap() }
            when (slots[index]) {
                DialogInterface.BUTTON_POSITIVE -> builder.setPositiveButton(button.text, listener)
                DialogInterface.BUTTON_NEGATIVE -> builder.setNegativeButton(button.text, listener)
                else -> builder.setNeutralButton(button.text, listener)
            }
        }
        val dialog = builder.show()
        // Uses the same index-to-slot mapping as above, so each button styles its own view; slots
        // with no button return null and are skipped.
        shown.forEachIndexed { index, button -> dialog.getButton(slots[index])?.let { button.bind(it) } }
        return dialog
    }
}
