/*
 * Binds the scan screen's frame root and its one included quick action content, whose own binding
 * covers that layout's views.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norretec.mythings.R
import id.QuickActionContentBinding

/** View binding of layout activity_scan_view. */
class ActivityScanViewBinding private constructor(
    val root: FrameLayout,
    val includeQuickaction: QuickActionContentBinding,
) {
    companion object {
        /**
         * Without JvmOverloads, Java callers pass parent and attach explicitly.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityScanViewBinding {
            val root = inflater.inflate(R.layout.activity_scan_view, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * Fails with a NullPointerException when no view carries the include's id, and with a
         * ClassCastException when the root isn't a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): ActivityScanViewBinding = ActivityScanViewBinding(
            view as FrameLayout,
            QuickActionContentBinding.bind(view.findViewById<View>(R.id.includeQuickaction)!!),
        )
    }
}
