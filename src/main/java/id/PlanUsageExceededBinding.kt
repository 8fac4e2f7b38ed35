/*
 * Inflates plan_usage_exceeded or wraps an existing view, exposing its LinearLayout root and five
 * text views found by ID.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/**
 * supportButton and closeButton are typed as TextView, so the layout may use any TextView subclass
 * for them.
 */
class PlanUsageExceededBinding private constructor(
    val root: LinearLayout,
    val titleView: TextView,
    val messageView: TextView,
    val secondaryView: TextView,
    val supportButton: TextView,
    val closeButton: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): PlanUsageExceededBinding {
            val view = inflater.inflate(R.layout.plan_usage_exceeded, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * A missing ID throws NullPointerException from !!, and the root cast throws
         * ClassCastException if the view is not a LinearLayout.
         */
        @JvmStatic
        fun bind(view: View): PlanUsageExceededBinding = PlanUsageExceededBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.titleView)!!,
            view.findViewById<TextView>(R.id.messageView)!!,
            view.findViewById<TextView>(R.id.secondaryView)!!,
            view.findViewById<TextView>(R.id.supportButton)!!,
            view.findViewById<TextView>(R.id.closeButton)!!,
        )
    }
}
