/*
 * Binds the progress layout's FrameLayout root and its progress bar.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.norretec.mythings.R

class ProgressLayoutBinding private constructor(
    val root: FrameLayout,
    val progressBar: ProgressBar,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ProgressLayoutBinding {
            // Inflated unattached, then added to the parent only when attach is true.
            val view = inflater.inflate(R.layout.progress_layout, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root must be a FrameLayout and progressBar must exist, or binding throws.
         */
        @JvmStatic
        fun bind(view: View): ProgressLayoutBinding = ProgressLayoutBinding(
            view as FrameLayout,
            view.findViewById<ProgressBar>(R.id.progressBar)!!,
        )
    }
}
