/*
 * Takes an already inflated view as root and requires a descendant with the progressBarRootView
 * id, throwing at bind when none exists.
 */
package databinding

import android.view.View
import com.norretec.mythings.R

/** View binding of res/layout/summary_progress_bar.xml. */
class SummaryProgressBarBinding private constructor(val root: View, val progressBarRootView: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = SummaryProgressBarBinding(view, view.requireViewById(R.id.progressBarRootView))
    }
}
