/*
 * Inflates floating_label_container or wraps an existing view, holding only its ConstraintLayout
 * root; no child views are looked up.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R

class FloatingLabelContainerBinding private constructor(
    val root: ConstraintLayout,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): FloatingLabelContainerBinding {
            // Here parent only supplies layout params; with attach true and parent null, nothing
            // is added.
            val view = inflater.inflate(R.layout.floating_label_container, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * bind throws ClassCastException if the given view is not a ConstraintLayout.
         */
        @JvmStatic
        fun bind(view: View): FloatingLabelContainerBinding = FloatingLabelContainerBinding(
            view as ConstraintLayout,
        )
    }
}
