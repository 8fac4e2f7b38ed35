/*
 * Inflates subscription_grace or wraps an existing view, resolving its text, banner and icon views
 * once under a LinearLayout root. The included plan card goes to FooterBinding.bind. It is
 * therefore exposed as a nested binding whose only field is its ConstraintLayout root.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/**
 * planCardBinding is a FooterBinding, not a view; use planCardBinding.root to reach the card
 * itself.
 */
class SubscriptionGraceBinding private constructor(
    val root: LinearLayout,
    val dismissTextView: TextView,
    val titleTextView: TextView,
    val descriptionTextView: TextView,
    val bannerLayout: LinearLayout,
    val iconImageView: ImageView,
    val actionTextView: TextView,
    val subheadTextView: TextView,
    val contactUsTextView: TextView,
    val planCardBinding: FooterBinding,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): SubscriptionGraceBinding {
            val view = inflater.inflate(R.layout.subscription_grace, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The view with ID planCardBinding must be a ConstraintLayout for FooterBinding.bind to
         * succeed. Any missing ID throws NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): SubscriptionGraceBinding = SubscriptionGraceBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.dismissTextView)!!,
            view.findViewById<TextView>(R.id.titleTextView)!!,
            view.findViewById<TextView>(R.id.descriptionTextView)!!,
            view.findViewById<LinearLayout>(R.id.bannerLayout)!!,
            view.findViewById<ImageView>(R.id.iconImageView)!!,
            view.findViewById<TextView>(R.id.actionTextView)!!,
            view.findViewById<TextView>(R.id.subheadTextView)!!,
            view.findViewById<TextView>(R.id.contactUsTextView)!!,
            FooterBinding.bind(view.findViewById<View>(R.id.planCardBinding)!!),
        )
    }
}
