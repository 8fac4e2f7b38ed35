/*
 * Both methods forward to sc.DialogHelper.show with the arguments as given; showDialog is show
 * without a custom view, so customView stays null.
 */
package dialog

import android.content.Context
import android.view.View

/** Shows a message dialog, as sc.DialogHelper does. */
object DialogHelper {
    fun show(context: Context?, title: String?, message: CharSequence?, buttons: List<DialogButton>, customView: View? = null) =
        sc.DialogHelper.show(context, title, message, buttons, customView)

    fun showDialog(context: Context?, title: String?, message: CharSequence?, buttons: List<DialogButton>) =
        show(context, title, message, buttons)
}
