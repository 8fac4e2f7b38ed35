/*
 * Builds the view-options screen in code: a title, a grid switch and one radio button per sort
 * label. The fragment keeps its current ViewOptions. Each control copies it with one field changed
 * and passes the copy to change. change stores the copy, writes both values to preferences, then
 * tells the listener. Call setViewOptions and setConfig before the view is created, since
 * onCreateView reads them only once.
 */
package viewoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication

/**
 * The items list's view options: grid or list, and the sort order. Each change is stored in the
 * app's settings, which the items list reads, and handed to the listener.
 */
class ItemViewOptionsFragment : Fragment() {
    /**
     * Holds the values until setViewOptions replaces them: list view and sort setting 3.
     */
    private var options = ViewOptions(false, 3)
    private var title: String? = null
    private var onChanged: ((ViewOptions) -> Unit)? = null

    fun setViewOptions(options: ViewOptions) {
        this.options = options
    }

    /** The screen's title; null keeps the default one. */
    fun setConfig(title: String?) {
        this.title = title
    }

    fun setOnViewOptionsChanged(listener: (ViewOptions) -> Unit) {
        onChanged = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        column.addView(TextView(context).apply {
            text = title ?: getString(R.string.newer_items_view_options)
            textSize = 18f
            setTextColor(resources.getColor(R.color.newer_items_text, null))
        })
        column.addView(Switch(context).apply {
            id = R.id.viewOptionsGridSwitch
            setText(R.string.newer_items_grid_view)
            isChecked = options.isGrid
            // Copies the current options, so toggling the grid keeps the sort chosen earlier.
            setOnCheckedChangeListener { _, checked -> change(options.copy(isGrid = checked)) }
        })
        val sorts = resources.getStringArray(R.array.newer_items_sort_orders)
        val group = RadioGroup(context)
        // Labels are indexed from 0 but sort values from 1: the second label, index 1, stands for
        // sort 2.
        sorts.forEachIndexed { index, label ->
            group.addView(RadioButton(context).apply {
                // The group unticks the old choice by id, and knows a pre-ticked button only by one.
                id = View.generateViewId()
                text = label
                isChecked = options.sort == index + 1
                // A click listener, not a check listener, so tapping the already-ticked button
                // stores its sort again.
                setOnClickListener { change(options.copy(sort = index + 1)) }
            })
        }
        column.addView(group)
        return column
    }

    private fun change(changed: ViewOptions) {
        // Updated first, so the next switch or radio copy builds on this change.
        options = changed
        val prefs = NorretecApplication.instance().preferenceUtils()
        // These keys are the ones ViewOptions.defaultOptions reads back.
        prefs.setBooleanPreference("isGridView", changed.isGrid)
        prefs.setIntPreference("sortConstant", changed.sort)
        onChanged?.invoke(changed)
    }
}
