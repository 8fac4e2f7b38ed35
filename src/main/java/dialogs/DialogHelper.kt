/*
 * Forwards its four arguments unchanged to sc.DialogHelper.show and returns its result.
 */
package dialogs

import android.content.Context

/** Shows a message dialog, as sc.DialogHelper does. */
object DialogHelper {
    fun show(context: Context?, title: String?, message: CharSequence?, buttons: List<DialogButton>) =
        sc.DialogHelper.show(context, title, message, buttons)
}
