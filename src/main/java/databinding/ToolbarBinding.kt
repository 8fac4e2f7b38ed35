/*
 * Wraps a layout whose root is itself the Toolbar: inflate builds it detached, adds it to parent
 * only when attach is set, and bind casts the view, throwing ClassCastException for any other root
 * type.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.norretec.mythings.R

class ToolbarBinding private constructor(
    val root: Toolbar,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ToolbarBinding {
            val view = inflater.inflate(R.layout.toolbar, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ToolbarBinding = ToolbarBinding(
            view as Toolbar,
        )
    }
}
