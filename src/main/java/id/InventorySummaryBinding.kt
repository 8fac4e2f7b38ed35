/*
 * Inflates inventory_summary or wraps an existing view under a FrameLayout root. Every child is
 * resolved once in bind, so later reads are plain field accesses with no further lookups.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norretec.mythings.R

/** Binding of res/layout/inventory_summary.xml. */
class InventorySummaryBinding private constructor(
    val root: FrameLayout,
    val recyclerView: RecyclerView,
    val toolbarContainer: FrameLayout,
    val shadowView: View,
    val exportButton: FloatingActionButton
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): InventorySummaryBinding {
            val view = inflater.inflate(R.layout.inventory_summary, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * requireViewById throws IllegalArgumentException when an ID is absent, so bind fails at
         * once on a layout missing any of these four views.
         */
        @JvmStatic
        fun bind(view: View): InventorySummaryBinding = InventorySummaryBinding(
            view as FrameLayout,
            view.requireViewById(R.id.recyclerView),
            view.requireViewById(R.id.toolbarContainer),
            view.requireViewById(R.id.shadowView),
            view.requireViewById(R.id.exportButton)
        )
    }
}
