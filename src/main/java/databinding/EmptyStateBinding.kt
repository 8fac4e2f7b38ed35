/*
 * Binds the empty-state panel: a LinearLayout with a title and a click-here TextView.
 * AllTransactionsBinding builds one over its emptyState view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/empty_state.xml. */
class EmptyStateBinding private constructor(
    val root: LinearLayout,
    val titleTextView: TextView,
    val clickHereTextView: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): EmptyStateBinding {
            val view = inflater.inflate(R.layout.empty_state, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root must be a LinearLayout and both ids must exist below it, or binding throws
         * instead of returning.
         */
        @JvmStatic
        fun bind(view: View): EmptyStateBinding = EmptyStateBinding(
            view as LinearLayout,
            view.requireViewById(R.id.titleTextView),
            view.requireViewById(R.id.clickHereTextView)
        )
    }
}
