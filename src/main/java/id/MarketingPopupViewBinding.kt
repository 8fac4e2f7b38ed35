/*
 * Inflates marketing_popup_view or wraps an existing view, resolving every child once into
 * non-null fields under a FrameLayout root. The inner ConstraintLayout is kept apart from the root
 * as layoutRoot, so code can reach the outer frame and the inner layout separately.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R

/** Binding of res/layout/marketing_popup_view.xml. */
class MarketingPopupViewBinding private constructor(
    val root: FrameLayout,
    val layoutRoot: ConstraintLayout,
    val closeButton: ImageView,
    val iconView: ImageView,
    val nameView: TextView,
    val remainingTextView: TextView,
    val headlineView: TextView,
    val titleView: TextView,
    val subtitleView: TextView,
    val recyclerView: RecyclerView,
    val learnButtonContainer: LinearLayout,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): MarketingPopupViewBinding {
            val view = inflater.inflate(R.layout.marketing_popup_view, parent, false)
            // With attach false or parent null the returned root stays detached, and the caller
            // must add it to a hierarchy itself.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * findViewById returns the first match in a depth-first search from the root. If an ID
         * such as recyclerView appeared twice in the tree, the field would bind whichever match
         * comes first.
         */
        @JvmStatic
        fun bind(view: View): MarketingPopupViewBinding = MarketingPopupViewBinding(
            view as FrameLayout,
            view.findViewById<ConstraintLayout>(R.id.layoutRoot)!!,
            view.findViewById<ImageView>(R.id.closeButton)!!,
            view.findViewById<ImageView>(R.id.iconView)!!,
            view.findViewById<TextView>(R.id.nameView)!!,
            view.findViewById<TextView>(R.id.remainingTextView)!!,
            view.findViewById<TextView>(R.id.headlineView)!!,
            view.findViewById<TextView>(R.id.titleView)!!,
            view.findViewById<TextView>(R.id.subtitleView)!!,
            view.findViewById<RecyclerView>(R.id.recyclerView)!!,
            view.findViewById<LinearLayout>(R.id.learnButtonContainer)!!,
        )
    }
}
