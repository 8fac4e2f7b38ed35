/*
 * Inflates navigation_bar or wraps an existing view, giving its FrameLayout root and back button;
 * LoginBinding binds its included navigation bar through bind.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.norretec.mythings.R

class NavigationBarBinding private constructor(
    val root: FrameLayout,
    val backButton: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): NavigationBarBinding {
            val view = inflater.inflate(R.layout.navigation_bar, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root must be a FrameLayout and must contain backButton, or bind throws
         * ClassCastException or NullPointerException.
         */
        @JvmStatic
        fun bind(view: View): NavigationBarBinding = NavigationBarBinding(
            view as FrameLayout,
            view.findViewById<TextView>(R.id.backButton)!!,
        )
    }
}
