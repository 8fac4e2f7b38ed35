/*
 * Turns a no-argument action into the base button callback, dropping the button argument; Style
 * and Kind.Style only alias base types, and defaultButtons gives one OK button of type Default.
 */
package dialogs

/** A dialog button whose action takes no argument. */
class DialogButton(title: String, style: sc.DialogButton.Type, onTap: (() -> Unit)? = null) :
    sc.DialogButton(title, style, onTap?.let { action -> { action() } }) {

    object Style {
        val NEUTRAL = sc.DialogButton.Type.Secondary
        val POSITIVE = sc.DialogButton.Type.Primary
    }

    object Kind {
        object Style {
            val DEFAULT = sc.DialogButton.Type.Default
        }
    }

    companion object {
        fun defaultButtons() = arrayListOf(DialogButton("OK", Kind.Style.DEFAULT))
    }
}
