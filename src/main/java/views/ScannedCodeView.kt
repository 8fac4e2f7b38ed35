/*
 * Lays out a scanned code's text above its format, and bind refills both lines so one view can be
 * reused.
 */
package views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R
import labels.ScannedCode

/** A scanned code as the scanner shows it: its text over its format. */
class ScannedCodeView(context: Context) : LinearLayout(context) {
    private val codeText = TextView(context)
    private val typeText = TextView(context)

    init {
        orientation = VERTICAL
        setPadding(24, 16, 24, 16)
        codeText.textSize = 16f
        codeText.setTextColor(ContextCompat.getColor(context, R.color.newer_items_text))
        typeText.setTextColor(ContextCompat.getColor(context, R.color.newer_items_secondary_text))
        addView(codeText)
        addView(typeText)
    }

    /** An interactive view lets the code's text be selected and copied. */
    fun bind(code: ScannedCode, interactive: Boolean) {
        codeText.text = code.code
        // Always set, so a reused view doesn't stay selectable after a non-interactive bind.
        codeText.setTextIsSelectable(interactive)
        typeText.text = code.type
    }
}
