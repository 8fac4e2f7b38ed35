/*
 * Wraps the add_tags layout, a LinearLayout root holding a single title TextView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** View binding of layout add_tags. */
class AddTagsBinding private constructor(
    val root: LinearLayout,
    val titleView: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): AddTagsBinding {
            val root = inflater.inflate(R.layout.add_tags, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * Throws ClassCastException if the root is not a LinearLayout, and NullPointerException
         * through !! if titleView is absent.
         */
        @JvmStatic
        fun bind(view: View): AddTagsBinding = AddTagsBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.titleView)!!,
        )
    }
}
