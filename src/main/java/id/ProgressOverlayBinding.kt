/*
 * Inflates progress_overlay or wraps an existing view; LoginBinding binds its included overlay
 * through bind.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norretec.mythings.R

/**
 * progressBarRootView defaults to root, and bind never passes it, so both fields always refer to
 * the same FrameLayout.
 */
class ProgressOverlayBinding private constructor(
    val root: FrameLayout,
    val progressBarRootView: FrameLayout = root,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ProgressOverlayBinding {
            val view = inflater.inflate(R.layout.progress_overlay, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ProgressOverlayBinding = ProgressOverlayBinding(
            view as FrameLayout,
        )
    }
}
