/*
 * Adds an enabled flag and per-state colours to sc.DialogButton: the setters store a value and,
 * once bind has seen a Button, run bind again so the change shows at once.
 */
package dialog

import android.widget.Button

/** A dialog button whose state (enabled or not) and colours for each state can change while it shows. */
class DialogButton(text: String, style: sc.DialogButton.Type, block: ((DialogButton) -> Unit)? = null) :
    sc.DialogButton(text, style, block?.let { action -> { button -> action(button as DialogButton) } }) {

    object Style {
        val Neutral = sc.DialogButton.Type.Default
        val Primary = sc.DialogButton.Type.Primary
        val Secondary = sc.DialogButton.Type.Secondary
        /**
         * Close maps to the same type as Secondary.
         */
        val Close = sc.DialogButton.Type.Secondary
    }

    enum class State { Normal, Disable }

    private var enabled = true
    // The last Button passed to bind; until one is, setters only store values.
    private var view: Button? = null
    private val textColors = HashMap<State, Int>()
    private val backgrounds = HashMap<State, Int>()

    /** A tap counts only while the button is enabled. */
    fun isTriggered() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        view?.let { bind(it) }
    }

    fun setTextColor(color: Int, state: State) {
        textColors[state] = color
        view?.let { bind(it) }
    }

    fun setBackgroundColor(color: Int, state: State) {
        backgrounds[state] = color
        view?.let { bind(it) }
    }

    override fun bind(button: Button) {
        // The base bind runs first, so the state and colours set below override it.
        super.bind(button)
        view = button
        button.isEnabled = enabled
        val state = if (enabled) State.Normal else State.Disable
        // A state with no stored colour leaves the button's colour as it was: setting only a
        // Disable text colour changes nothing while enabled.
        textColors[state]?.let { button.setTextColor(it) }
        backgrounds[state]?.let { button.setBackgroundColor(it) }
    }

    companion object {
        fun okButton() = arrayListOf(DialogButton("OK", Style.Neutral))
    }
}
