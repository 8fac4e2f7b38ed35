/*
 * Gives typed handles on the unsupported-version screen's title, subtitle and action button, with
 * inflate creating R.layout.activity_unsupported_version and bind locating the children.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

class ActivityUnsupportedVersionBinding private constructor(
    val root: LinearLayout,
    val title: TextView,
    val subtitle: TextView,
    val actionButton: Button,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityUnsupportedVersionBinding {
            // Passing parent while attachToRoot is false lets the parent generate the root's
            // LayoutParams without adding it yet; the next line attaches only on request.
            val view = inflater.inflate(R.layout.activity_unsupported_version, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ActivityUnsupportedVersionBinding = ActivityUnsupportedVersionBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.title)!!,
            view.findViewById<TextView>(R.id.subtitle)!!,
            view.findViewById<Button>(R.id.actionButton)!!,
        )
    }
}
