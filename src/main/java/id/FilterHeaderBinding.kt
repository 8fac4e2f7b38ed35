/*
 * Inflates or wraps the filter_header layout and exposes its LinearLayout root plus two text
 * views, all found once by ID when bind runs.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/filter_header.xml. */
class FilterHeaderBinding private constructor(
    val root: LinearLayout,
    val headerTitleTextView: TextView,
    val headerClearTextView: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): FilterHeaderBinding {
            // Passing parent with attachToRoot false lets parent supply layout params without
            // attaching the view. The next line adds the view only when attach is true and parent
            // is non-null.
            val view = inflater.inflate(R.layout.filter_header, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): FilterHeaderBinding = FilterHeaderBinding(
            view as LinearLayout,
            view.requireViewById(R.id.headerTitleTextView),
            view.requireViewById(R.id.headerClearTextView)
        )
    }
}
