/*
 * Inflates the scan layout or wraps an existing view, resolving ten child views once under a
 * LinearLayout root. Container views and leaf views are both exposed as fields, so callers can
 * change either level without further lookups.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R

/** View binding of layout scan. */
class ScanBinding private constructor(
    val root: LinearLayout,
    val cardView: CardView,
    val detailsLayout: LinearLayout,
    val iconView: ImageView,
    val titleView: TextView,
    val subtitleView: TextView,
    val recyclerView: RecyclerView,
    val footerLayout: ConstraintLayout,
    val linkButton: Button,
    val actionButton: Button,
    val secondaryButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ScanBinding {
            val root = inflater.inflate(R.layout.scan, parent, false)
            // addView runs only when attach is true and parent is non-null; otherwise the returned
            // root stays detached.
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * findViewById returns the first depth-first match, so each ID must be unique in scan or
         * its field binds the earliest match. A missing ID throws NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): ScanBinding = ScanBinding(
            view as LinearLayout,
            view.findViewById<CardView>(R.id.cardView)!!,
            view.findViewById<LinearLayout>(R.id.detailsLayout)!!,
            view.findViewById<ImageView>(R.id.iconView)!!,
            view.findViewById<TextView>(R.id.titleView)!!,
            view.findViewById<TextView>(R.id.subtitleView)!!,
            view.findViewById<RecyclerView>(R.id.recyclerView)!!,
            view.findViewById<ConstraintLayout>(R.id.footerLayout)!!,
            view.findViewById<Button>(R.id.linkButton)!!,
            view.findViewById<Button>(R.id.actionButton)!!,
            view.findViewById<Button>(R.id.secondaryButton)!!,
        )
    }
}
