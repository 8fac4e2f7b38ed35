/*
 * Holds typed references to the filter layout: the toolbar area and its shadow view, the filter
 * container, the bottom bar and its apply button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/activity_filter.xml. */
class ActivityFilterBinding private constructor(
    val root: FrameLayout,
    val toolbarContainer: FrameLayout,
    val toolbarShadow: View,
    val filterContainer: LinearLayout,
    val bottomBar: FrameLayout,
    val applyButton: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityFilterBinding {
            val view = inflater.inflate(R.layout.activity_filter, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * requireViewById throws IllegalArgumentException instead of returning null when an id is
         * missing, and infers each view's type from the matching constructor parameter.
         */
        @JvmStatic
        fun bind(view: View): ActivityFilterBinding = ActivityFilterBinding(
            view as FrameLayout,
            view.requireViewById(R.id.toolbarContainer),
            view.requireViewById(R.id.toolbarShadow),
            view.requireViewById(R.id.filterContainer),
            view.requireViewById(R.id.bottomBar),
            view.requireViewById(R.id.applyButton)
        )
    }
}
