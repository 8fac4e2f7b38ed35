/*
 * Plain holder; ActionAlertDialog reads style to pick the button slot and calls handler on tap.
 */
package dialog

/** A button of an alert: its title, its look and what a tap on it does. */
class AlertAction(val title: String, val style: Style, val handler: (() -> Unit)?) {
    enum class Style { Default, Cancel, Destructive }
}
