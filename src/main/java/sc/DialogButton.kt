/*
 * Describes one dialog button, which DialogHelper turns into an AlertDialog button: a label, a
 * Type and an optional tap block. Style and OK are shorthands. Style names Type values, and
 * OK.create gives a one-button list labelled OK with no block.
 */
package sc

import android.content.res.ColorStateList
import android.widget.Button
import jd.ThemeColors

/** A dialog's button: its text, its look and what a tap on it does (the dialog closes first). */
open class DialogButton(val text: String, val type: Type = Type.Default, private val block: ((DialogButton) -> Unit)? = null) {

    enum class Type { Default, Primary, Secondary }

    object Style {
        val Secondary = Type.Secondary

        object Filled {
            val PRIMARY = Type.Primary
        }
    }

    object OK {
        fun create() = arrayListOf(DialogButton("OK"))
    }

    open fun tap() {
        // The block receives this button. Without a block, a tap has no effect of its own.
        block?.invoke(this)
    }

    /** Gives the shown button its look: the app's blue, grey for a secondary button, light grey when disabled. */
    open fun bind(button: Button) {
        val color = if (type == Type.Secondary) ThemeColors.secondaryText() else ThemeColors.accent()
        // The disabled state is listed first because ColorStateList uses the first matching state
        // set; the empty set matches every other state.
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())
        button.setTextColor(ColorStateList(states, intArrayOf(ThemeColors.disabledText(), color)))
    }
}
