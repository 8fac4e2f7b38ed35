/*
 * Gives typed access to the startup screen's LinearLayout root, its toolbar as a nested
 * ToolbarBinding, a status text and a progress bar, resolved by bind after inflate builds
 * R.layout.activity_startup.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R

class ActivityStartupBinding private constructor(
    val root: LinearLayout,
    val toolbarBinding: ToolbarBinding,
    val rootLayout: ConstraintLayout,
    val statusText: TextView,
    val progressBar: ProgressBar,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityStartupBinding {
            val view = inflater.inflate(R.layout.activity_startup, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each !! turns a missing id into a NullPointerException during binding; the toolbar view
         * is found first and then bound by ToolbarBinding within that view.
         */
        @JvmStatic
        fun bind(view: View): ActivityStartupBinding = ActivityStartupBinding(
            view as LinearLayout,
            ToolbarBinding.bind(view.findViewById<View>(R.id.toolbarBinding)!!),
            view.findViewById<ConstraintLayout>(R.id.rootLayout)!!,
            view.findViewById<TextView>(R.id.statusText)!!,
            view.findViewById<ProgressBar>(R.id.progressBar)!!,
        )
    }
}
