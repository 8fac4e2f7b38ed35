/*
 * Wraps the upgrade prompt: inflate builds it detached and optionally adds it to parent, and bind
 * casts the root to LinearLayout and fetches the inner container and the tvButton text view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** View binding of layout uom_upgrade_prompt. */
class UomUpgradePromptBinding private constructor(
    val root: LinearLayout,
    val layoutContainerLL: LinearLayout,
    val tvButton: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): UomUpgradePromptBinding {
            val root = inflater.inflate(R.layout.uom_upgrade_prompt, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): UomUpgradePromptBinding = UomUpgradePromptBinding(
            view as LinearLayout,
            view.findViewById<LinearLayout>(R.id.layoutContainerLL)!!,
            view.findViewById<TextView>(R.id.tvButton)!!,
        )
    }
}
