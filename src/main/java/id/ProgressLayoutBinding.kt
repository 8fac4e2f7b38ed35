/*
 * Inflates progress_layout or wraps an existing view, exposing its FrameLayout root and the inner
 * progressContainer frame.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norretec.mythings.R

/** Binding of res/layout/progress_layout.xml. */
class ProgressLayoutBinding private constructor(
    val root: FrameLayout,
    val progressContainer: FrameLayout
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ProgressLayoutBinding {
            val view = inflater.inflate(R.layout.progress_layout, parent, false)
            // If attach is true but parent is null, nothing is added and a detached binding is
            // returned.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * requireViewById throws IllegalArgumentException when progressContainer is absent; a root
         * that is not a FrameLayout throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): ProgressLayoutBinding = ProgressLayoutBinding(
            view as FrameLayout,
            view.requireViewById(R.id.progressContainer)
        )
    }
}
