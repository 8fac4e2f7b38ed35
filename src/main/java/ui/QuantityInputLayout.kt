/*
 * Builds a vertical stack in code (label, number field, underline, message line) and exposes the
 * field and underline to callers. The label and message start hidden and appear only when a caller
 * sets them. The info text and validation messages share one message line, so setInfoVisible and
 * setValidationState overwrite each other's text. clearValidationState empties that line and
 * restores the neutral underline colour.
 */
package ui

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R

/**
 * A number field with a label above it, a line under it that shows its state, and a message line
 * (a hint or a validation error).
 */
class QuantityInputLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val label = TextView(context)
    val edtInput = EditText(context)
    val bottomLine = View(context)
    private val message = TextView(context)

    init {
        orientation = VERTICAL
        label.setTextColor(ContextCompat.getColor(context, R.color.newer_items_secondary_text))
        label.visibility = GONE
        edtInput.id = R.id.quantityInputField
        // The keyboard offers digits and a decimal point; it does not limit how many decimals are
        // typed.
        edtInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        edtInput.setBackgroundColor(Color.TRANSPARENT)
        bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.newer_items_line))
        message.visibility = GONE
        addView(label)
        addView(edtInput)
        // The underline is 2 dp tall, converted with density and truncated: at density 2.75 that
        // is 2 × 2.75 = 5.5, so 5 px.
        addView(bottomLine, LayoutParams(LayoutParams.MATCH_PARENT, (2 * resources.displayMetrics.density).toInt()))
        addView(message)
    }

    /** The label above the field; a floating one stays shown once the field has text. */
    fun setFloatingPlaceholder(text: String, floating: Boolean) {
        label.text = text
        label.visibility = VISIBLE
        // Either way the label is made visible; only a non-floating label is also copied into the
        // field's hint.
        if (!floating) edtInput.hint = text
    }

    fun setHint(text: String) {
        edtInput.hint = text
    }

    /** Shows or hides the message line with info (null: keeps its text). */
    fun setInfoVisible(visible: Boolean, info: String?) {
        if (info != null) message.text = info
        // The line shows only when asked and there is text to show, so setInfoVisible(true, null)
        // on an empty message keeps it hidden.
        message.visibility = if (visible && !message.text.isNullOrEmpty()) VISIBLE else GONE
    }

    fun setValidationState(valid: Boolean, message: String, messageColor: Int) {
        this.message.text = message
        this.message.setTextColor(messageColor)
        this.message.visibility = VISIBLE
        // The message always shows in messageColor; the underline takes that colour only when
        // invalid and gets the neutral line colour back when valid.
        bottomLine.setBackgroundColor(if (valid) ContextCompat.getColor(context, R.color.newer_items_line) else messageColor)
    }

    /**
     * Returns the view to the state init leaves it in: no message text, message hidden, neutral
     * underline.
     */
    fun clearValidationState() {
        message.text = null
        message.visibility = GONE
        bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.newer_items_line))
    }
}
