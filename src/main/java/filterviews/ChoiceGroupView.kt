/*
 * Builds a filter section as a vertical layout: an optional divider, a bold title and a container
 * of tick boxes. Subclasses fill it through clearChoices and addChoice. In grid mode the boxes are
 * packed into rows of two, each of equal width.
 */
package filterviews

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R

/**
 * A titled section of choices on a filter screen, each a tick box: one under the other, or two a
 * row in a grid. A collapsible section hides its choices when its title is tapped.
 */
open class ChoiceGroupView(context: Context, title: String, private val grid: Boolean, separator: Boolean, collapsible: Boolean) :
    LinearLayout(context) {
    private val choices = LinearLayout(context).apply { orientation = VERTICAL }
    private var row: LinearLayout? = null

    init {
        orientation = VERTICAL
        // The padding and divider sizes are raw pixels, not dp.
        setPadding(40, 16, 40, 16)
        if (separator) addView(View(context).apply { setBackgroundColor(ContextCompat.getColor(context, R.color.report_divider)) },
            LayoutParams(LayoutParams.MATCH_PARENT, 2))
        addView(TextView(context).apply {
            text = title
            setTextColor(ContextCompat.getColor(context, R.color.report_subtitle))
            setTypeface(typeface, Typeface.BOLD)
            setPadding(0, 24, 0, 8)
            if (collapsible) setOnClickListener { choices.visibility = if (choices.visibility == VISIBLE) GONE else VISIBLE }
        })
        addView(choices)
    }

    protected fun clearChoices() {
        choices.removeAllViews()
        // Forgetting the row makes the next grid choice start a new one.
        row = null
    }

    protected fun addChoice(title: String?, selected: Boolean, onTap: (Boolean) -> Unit) {
        val box = CheckBox(context).apply {
            text = title
            isChecked = selected
            // onTap gets the box's state after the click has toggled it.
            setOnClickListener { onTap(isChecked) }
        }
        if (!grid) return choices.addView(box)
        // Reuses the last row while it holds fewer than two boxes, so three choices give one row
        // of two and one row of one.
        val current = row?.takeIf { it.childCount < 2 } ?: LinearLayout(context).also { it.isBaselineAligned = false; row = it; choices.addView(it) }
        current.addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
