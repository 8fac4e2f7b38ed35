/*
 * Binds the quick_action_content layout: a ConstraintLayout with a message text and an
 * open-settings TextView. It is used on its own or nested inside QuickActionBinding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R

/** View binding of layout quick_action_content. */
class QuickActionContentBinding private constructor(
    val root: ConstraintLayout,
    val permissionDeniedContainer: ConstraintLayout,
    val messageTextView: TextView,
    val openSettingsButton: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): QuickActionContentBinding {
            val root = inflater.inflate(R.layout.quick_action_content, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * root and permissionDeniedContainer both hold the cast root view, so they are one object;
         * only the message and button lookups can come back null, which !! turns into
         * NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): QuickActionContentBinding = QuickActionContentBinding(
            view as ConstraintLayout,
            view,
            view.findViewById<TextView>(R.id.messageTextView)!!,
            view.findViewById<TextView>(R.id.openSettingsButton)!!,
        )
    }
}
