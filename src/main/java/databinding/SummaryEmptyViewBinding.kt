/*
 * Takes an already inflated view as root; requireViewById throws when the titleTextView id is
 * absent, so a bad layout fails at bind.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.norretec.mythings.R

/** View binding of res/layout/summary_empty_view.xml. */
class SummaryEmptyViewBinding private constructor(val root: View, val titleTextView: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = SummaryEmptyViewBinding(view, view.requireViewById(R.id.titleTextView))
    }
}
