/*
 * Inflates super_admin_not_supported_view or wraps an existing view, resolving its five text views
 * once under a LinearLayout root. Screens then read them as plain fields.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/**
 * closeTextView and contactUsTextView are typed TextView, so the layout may supply any TextView
 * subclass for them.
 */
class SuperAdminNotSupportedViewBinding private constructor(
    val root: LinearLayout,
    val closeTextView: TextView,
    val titleTextView: TextView,
    val descriptionTextView: TextView,
    val needHelpTextView: TextView,
    val contactUsTextView: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): SuperAdminNotSupportedViewBinding {
            val view = inflater.inflate(R.layout.super_admin_not_supported_view, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * bind casts the root first, then looks up each ID in order. A root that is not a
         * LinearLayout throws ClassCastException, and a missing ID throws NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): SuperAdminNotSupportedViewBinding = SuperAdminNotSupportedViewBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.closeTextView)!!,
            view.findViewById<TextView>(R.id.titleTextView)!!,
            view.findViewById<TextView>(R.id.descriptionTextView)!!,
            view.findViewById<TextView>(R.id.needHelpTextView)!!,
            view.findViewById<TextView>(R.id.contactUsTextView)!!,
        )
    }
}
