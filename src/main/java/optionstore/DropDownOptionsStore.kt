/*
 * A process-wide hand-off. The opener calls open before starting the activity, which then reads
 * the choices, the current id and the listener. Each open replaces all three, and nothing here
 * clears them.
 */
package optionstore

import model.DropDownOption

/**
 * Hand-off to CADropDownOptionsActivity from the field that opens it: the field's choices, the
 * one chosen now, and who hears the new choice.
 */
object DropDownOptionsStore {
    private var options: ArrayList<DropDownOption>? = null
    private var selectedId: Long? = null
    private var listener: ((DropDownOption) -> Unit)? = null

    fun open(options: List<DropDownOption>, selectedId: Long?, listener: ((DropDownOption) -> Unit)?) {
        // The choices are copied, so later changes to the caller's list don't reach the activity.
        this.options = ArrayList(options)
        this.selectedId = selectedId
        this.listener = listener
    }

    fun options(): ArrayList<DropDownOption>? = options

    fun selectedId(): Long? = selectedId

    fun onOptionSelected(): ((DropDownOption) -> Unit)? = listener
}
