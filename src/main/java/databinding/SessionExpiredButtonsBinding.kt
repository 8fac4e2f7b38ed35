/*
 * Wraps the session_expired_buttons layout: inflate builds it and passes the view to bind, which
 * casts the root to LinearLayout and finds three text views by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

class SessionExpiredButtonsBinding private constructor(
    val root: LinearLayout,
    val logoutTextView: TextView,
    val headerTextView: TextView,
    val verifyTextView: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): SessionExpiredButtonsBinding {
            // Inflated detached so the layout's own root comes back for bind; attach then adds it
            // by hand, and a null parent skips that.
            val view = inflater.inflate(R.layout.session_expired_buttons, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): SessionExpiredButtonsBinding = SessionExpiredButtonsBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.logoutTextView)!!,
            view.findViewById<TextView>(R.id.headerTextView)!!,
            view.findViewById<TextView>(R.id.verifyTextView)!!,
        )
    }
}
