/*
 * Binds a list row: a LinearLayout root with a title TextView and a LinearLayout optionsContainer.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/list_item.xml. */
class ListItemBinding private constructor(
    val root: LinearLayout,
    val titleTextView: TextView,
    val optionsContainer: LinearLayout
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ListItemBinding {
            // The parent supplies layout params while attachToRoot stays false, so callers that
            // add the row themselves should pass attach as false.
            val view = inflater.inflate(R.layout.list_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Throws if the root is not a LinearLayout or either id is missing.
         */
        @JvmStatic
        fun bind(view: View): ListItemBinding = ListItemBinding(
            view as LinearLayout,
            view.requireViewById(R.id.titleTextView),
            view.requireViewById(R.id.optionsContainer)
        )
    }
}
