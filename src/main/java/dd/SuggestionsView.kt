/*
 * Rows are plain TextViews: setSuggestions rebuilds them all, marks the one equal to selected with
 * a check, and on an enabled panel gives each a listener that passes its name to the callback from
 * setOnSuggestionSelected.
 */
package dd

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R

/**
 * A list of suggestions to choose from (the reasons for a quantity change), the chosen one marked.
 * A disabled panel shows them without letting one be chosen.
 */
class SuggestionsView(context: Context, names: List<String>, private val isEnabledPanel: Boolean) : LinearLayout(context) {
    private var onSelected: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        // 8 dp in pixels: density 2.0 gives an elevation of 16 px.
        elevation = 8 * resources.displayMetrics.density
        setSuggestions(names, null)
    }

    fun setSuggestions(names: List<String>, selected: String?) {
        removeAllViews()
        if (names.isEmpty()) {
            addView(TextView(context).apply {
                setText(R.string.newer_items_no_reasons)
                // Padding is in raw pixels, not dp.
                setPadding(32, 24, 32, 24)
            })
        }
        for (name in names) {
            addView(TextView(context).apply {
                // Names are compared exactly, so with duplicate names every equal row gets the
                // mark.
                text = if (name == selected) "\u2713 $name" else name
                setPadding(32, 24, 32, 24)
                setTextColor(ContextCompat.getColor(context, if (isEnabledPanel) R.color.newer_items_text else R.color.newer_items_disabled))
                // onSelected is read at tap time, so a callback set after the rows exist still
                // receives taps.
                if (isEnabledPanel) setOnClickListener { onSelected?.invoke(name) }
            })
        }
    }

    fun setOnSuggestionSelected(action: (String) -> Unit) {
        onSelected = action
    }
}
