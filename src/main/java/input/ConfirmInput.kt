/*
 * Builds a text field that compares its trimmed text with a keyword after each edit. It calls one
 * listener only when the match flips. valid starts false, so typing the keyword reports true once,
 * and later edits report only a change.
 */
package input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import com.norretec.mythings.R

/** A field where the user types [keyword] to confirm; it reports whenever that starts or stops holding. */
class ConfirmInput(context: Context, private val keyword: String) : EditText(context) {
    private var onValidChanged: ((Boolean) -> Unit)? = null
    private var valid = false

    init {
        id = R.id.confirmInput
        hint = keyword
        // The keyboard capitalises as you type, but the comparison stays case-sensitive.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Leading and trailing spaces are ignored: " DELETE " matches a keyword of DELETE.
                val now = s.toString().trim() == keyword
                if (now != valid) {
                    valid = now
                    onValidChanged?.invoke(now)
                }
            }
        })
    }

    fun setValidTypeChanged(listener: (Boolean) -> Unit) {
        onValidChanged = listener
    }
}
