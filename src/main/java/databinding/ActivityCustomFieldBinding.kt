/*
 * Holds typed references to the custom field list layout. The included footer is bound through
 * FooterBinding from the same tree, so progressBinding shares views with this binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R

/** Binding of res/layout/activity_custom_field.xml. */
class ActivityCustomFieldBinding private constructor(
    val root: FrameLayout,
    val menuContainer: LinearLayout,
    val recyclerView: RecyclerView,
    val progressBinding: FooterBinding,
) {
    companion object {
        /**
         * Inflates detached so that bind gets the layout's own root, then adds it to parent only
         * when attach is true.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityCustomFieldBinding {
            val view = inflater.inflate(R.layout.activity_custom_field, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The included layout is looked up under R.id.progressBinding and then bound as a footer;
         * every lookup that finds nothing throws at once through the !!.
         */
        @JvmStatic
        fun bind(view: View): ActivityCustomFieldBinding = ActivityCustomFieldBinding(
            view as FrameLayout,
            view.findViewById<LinearLayout>(R.id.menuContainer)!!,
            view.findViewById<RecyclerView>(R.id.recyclerView)!!,
            FooterBinding.bind(view.findViewById<View>(R.id.progressBinding)!!),
        )
    }
}
