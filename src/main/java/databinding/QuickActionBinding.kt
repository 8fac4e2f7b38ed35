/*
 * Wraps the quick_action layout, a FrameLayout root holding a permission-denied section bound
 * through QuickActionContentBinding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norretec.mythings.R
import databinding.QuickActionContentBinding

/** View binding of layout quick_action. */
class QuickActionBinding private constructor(
    val root: FrameLayout,
    val permissionDeniedLayout: QuickActionContentBinding,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): QuickActionBinding {
            val root = inflater.inflate(R.layout.quick_action, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * The view under permissionDeniedLayout is forced non-null with !! and handed whole to
         * QuickActionContentBinding.bind, which requires it to be a ConstraintLayout.
         */
        @JvmStatic
        fun bind(view: View): QuickActionBinding = QuickActionBinding(
            view as FrameLayout,
            QuickActionContentBinding.bind(view.findViewById<View>(R.id.permissionDeniedLayout)!!),
        )
    }
}
