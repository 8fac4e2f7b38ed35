/*
 * value may be any object, such as Custom text or a DateRange; FilterGroup.dateRange casts it
 * back.
 */
package models

import java.util.Date

/** One choice of the notifications filter and the value it stands for. */
class FilterOption(val title: String, val value: Any?) {
    /**
     * Starts unselected, so dateRange sees nothing until an option is set to Selected.
     */
    var selectionState: SelectionState = SelectionState.NotSelected

    val isSelected: Boolean
        get() = selectionState == SelectionState.Selected

    enum class SelectionState { Selected, NotSelected }

    /** A value typed by the user, e.g. an item's name. */
    data class Custom(val text: String)

    /** The days notifications are shown for; no start means since the beginning. */
    data class DateRange(val title: String, val start: Date?) {
        val isDefault: Boolean
            get() = start == null

        /**
         * Empty, but it lets extension functions be declared on DateRange.Companion.
         */
        companion object
    }
}
