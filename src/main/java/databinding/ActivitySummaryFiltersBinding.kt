/*
 * Exposes the summary filters screen's toolbar holder, its sort and summary RecyclerViews and the
 * apply button; inflate builds R.layout.activity_summary_filters and bind finds the children.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R

/** View binding of res/layout/activity_summary_filters.xml. */
class ActivitySummaryFiltersBinding private constructor(
    val root: View,
    val toolbarContainer: FrameLayout,
    val sortRecyclerView: RecyclerView,
    val summaryRecyclerView: RecyclerView,
    val applyButton: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            bind(inflater.inflate(R.layout.activity_summary_filters, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * The root is kept as a plain View with no cast, so any root type is accepted; only the
         * four child lookups can fail, each with IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = ActivitySummaryFiltersBinding(
            view,
            view.requireViewById(R.id.toolbarContainer),
            view.requireViewById(R.id.sortRecyclerView),
            view.requireViewById(R.id.summaryRecyclerView),
            view.requireViewById(R.id.applyButton),
        )
    }
}
