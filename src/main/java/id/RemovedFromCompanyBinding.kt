/*
 * Inflates removed_from_company or wraps an existing view, exposing its LinearLayout root, a
 * message text view and a logout text view.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

class RemovedFromCompanyBinding private constructor(
    val root: LinearLayout,
    val messageView: TextView,
    val logoutButton: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): RemovedFromCompanyBinding {
            val view = inflater.inflate(R.layout.removed_from_company, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * bind casts the root first, then looks up messageView and logoutButton; the first failure
         * throws, and no binding is built.
         */
        @JvmStatic
        fun bind(view: View): RemovedFromCompanyBinding = RemovedFromCompanyBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.messageView)!!,
            view.findViewById<TextView>(R.id.logoutButton)!!,
        )
    }
}
