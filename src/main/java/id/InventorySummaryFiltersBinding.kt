/*
 * Inflates inventory_summary_filters or wraps an existing view, resolving its child views under a
 * FrameLayout root once, at bind time.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/inventory_summary_filters.xml. */
class InventorySummaryFiltersBinding private constructor(
    val root: FrameLayout,
    val toolbarContainer: FrameLayout,
    val shadowView: View,
    val applyButton: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): InventorySummaryFiltersBinding {
            // The inflater never attaches the view itself; the next line attaches it only when
            // attach is true and parent exists.
            val view = inflater.inflate(R.layout.inventory_summary_filters, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): InventorySummaryFiltersBinding = InventorySummaryFiltersBinding(
            view as FrameLayout,
            view.requireViewById(R.id.toolbarContainer),
            view.requireViewById(R.id.shadowView),
            view.requireViewById(R.id.applyButton)
        )
    }
}
