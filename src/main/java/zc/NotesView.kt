/*
 * Builds a reason field that can't be typed in, and a multi-line notes field. Taps on the reason
 * field and edits to either field go out through callbacks set after construction. The view itself
 * never fills in the reason. Whoever handles the suggestion list writes it into the field that the
 * callback receives.
 */
package zc

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.norretec.mythings.R

/**
 * The reason and note given with a quantity change. Tapping the reason asks for the list of
 * reasons to choose from; clearing it clears the reason chosen.
 */
class NotesView(context: Context) : LinearLayout(context) {
    private var willShowSuggestions: ((TextInputEditText) -> Unit)? = null
    private var clearReason: (() -> Unit)? = null
    private var onNotesUpdate: ((String?) -> Unit)? = null
    private val reason = TextInputEditText(context)
    private val notes = TextInputEditText(context)

    init {
        orientation = VERTICAL
        setPadding(0, 24, 0, 0)
        addView(TextView(context).apply { setText(R.string.newer_items_reason) })
        reason.id = R.id.quantityReasonInput
        // The field can't take focus, so the keyboard never opens for it; a tap only triggers the
        // suggestions callback.
        reason.isFocusable = false
        reason.setHint(R.string.newer_items_choose_reason)
        // Passes the field itself, so the handler can write the chosen reason into it.
        reason.setOnClickListener { willShowSuggestions?.invoke(reason) }
        // Fires whenever the text becomes empty, including when code sets it empty.
        reason.doAfterTextChanged { if (it.isNullOrEmpty()) clearReason?.invoke() }
        addView(reason)
        notes.id = R.id.quantityNotesInput
        notes.setHint(R.string.newer_items_notes)
        notes.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // Reports the whole text after every edit, or null when there is no editable text.
        notes.doAfterTextChanged { onNotesUpdate?.invoke(it?.toString()) }
        addView(notes)
    }

    fun setWillShowSuggestionsList(action: (TextInputEditText) -> Unit) {
        willShowSuggestions = action
    }

    fun setClearReason(action: () -> Unit) {
        clearReason = action
    }

    fun setOnNotesUpdate(action: (String?) -> Unit) {
        onNotesUpdate = action
    }
}
