/*
 * Wraps the progress_container layout, whose only exposed view is its FrameLayout root.
 * AllTransactionsBinding builds one over its progressContainer view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norretec.mythings.R

/** Binding of res/layout/progress_container.xml. */
class ProgressContainerBinding private constructor(
    val root: FrameLayout
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ProgressContainerBinding {
            val view = inflater.inflate(R.layout.progress_container, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * No child lookups happen, so binding fails only when the view is not a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): ProgressContainerBinding = ProgressContainerBinding(
            view as FrameLayout
        )
    }
}
