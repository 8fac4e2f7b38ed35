/*
 * Holds one dismissal listener that is shared app-wide and fires once.
 */
package fragments

/** Whoever shows a popup over a screen can ask to hear when Back dismisses it. */
object PopupNavigation {
    var onDismissed: (() -> Unit)? = null

    fun notifyDismissed() {
        val listener = onDismissed
        // Cleared before the call, so the listener runs once, and a listener it sets itself stays
        // for the next dismissal.
        onDismissed = null
        listener?.invoke()
    }
}
