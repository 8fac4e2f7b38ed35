/*
 * Inflates push_notifications_tip_view or wraps an existing view, resolving its five text views
 * once under a LinearLayout root.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** View binding of layout push_notifications_tip_view. */
class PushNotificationsTipViewBinding private constructor(
    val root: LinearLayout,
    val notificationHeadingTextView: TextView,
    val descriptionTextView: TextView,
    val quickTipTextView: TextView,
    val allowButton: TextView,
    val mayBeLaterTextView: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): PushNotificationsTipViewBinding {
            // Here parent only shapes the root's layout params; the inflater never attaches the
            // root.
            val root = inflater.inflate(R.layout.push_notifications_tip_view, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * allowButton and mayBeLaterTextView are both looked up as TextView. A missing ID throws
         * NullPointerException, and a root that is not a LinearLayout throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): PushNotificationsTipViewBinding = PushNotificationsTipViewBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.notificationHeadingTextView)!!,
            view.findViewById<TextView>(R.id.descriptionTextView)!!,
            view.findViewById<TextView>(R.id.quickTipTextView)!!,
            view.findViewById<TextView>(R.id.allowButton)!!,
            view.findViewById<TextView>(R.id.mayBeLaterTextView)!!,
        )
    }
}
