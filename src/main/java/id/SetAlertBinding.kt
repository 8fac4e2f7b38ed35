/*
 * Inflates set_alert or wraps an existing view under a LinearLayout root. The footer is wrapped in
 * the nested Footer class rather than a separate binding type, which pairs the footer view with
 * its loading layout.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R

/** View binding of layout set_alert. */
class SetAlertBinding private constructor(
    val root: LinearLayout,
    val menuContainer: LinearLayout,
    val recyclerView: RecyclerView,
    val footer: Footer,
) {
    /** The footer: a loading indicator shown while the rows are worked out. */
    class Footer(val root: View, val loadingLayout: ConstraintLayout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): SetAlertBinding {
            val root = inflater.inflate(R.layout.set_alert, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * Both Footer views are searched from the outer root, so loadingLayout is the first match
         * anywhere in set_alert, not only below footer. Either ID missing throws
         * NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): SetAlertBinding = SetAlertBinding(
            view as LinearLayout,
            view.findViewById<LinearLayout>(R.id.menuContainer)!!,
            view.findViewById<RecyclerView>(R.id.recyclerView)!!,
            Footer(view.findViewById<View>(R.id.footer)!!, view.findViewById<ConstraintLayout>(R.id.loadingLayout)!!),
        )
    }
}
