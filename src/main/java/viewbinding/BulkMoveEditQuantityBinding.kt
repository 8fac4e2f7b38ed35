/*
 * Works like a generated view binding: inflate creates the layout, and bind looks up each child by
 * id once and keeps the references. The root must be a LinearLayout and every id must be present,
 * or bind throws at once (ClassCastException or NullPointerException) instead of at first use.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.norretec.mythings.R
import ui.QuantityInputLayout

/** View binding of layout bulk_move_edit_quantity. */
class BulkMoveEditQuantityBinding private constructor(
    val root: LinearLayout,
    val quantityInput: QuantityInputLayout,
    val moveAllTextView: TextView,
    val keepTheItemContainer: LinearLayout,
    val keepTheItemSwitch: Switch,
    val keepTheItemSwitchTextView: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): BulkMoveEditQuantityBinding {
            // Inflating against parent without attaching still gives the root layout params built
            // for that parent from the XML; with attach true it is then added by hand, and a null
            // parent with attach true adds nothing.
            val root = inflater.inflate(R.layout.bulk_move_edit_quantity, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): BulkMoveEditQuantityBinding = BulkMoveEditQuantityBinding(
            view as LinearLayout,
            view.findViewById<QuantityInputLayout>(R.id.quantityInput)!!,
            view.findViewById<TextView>(R.id.moveAllTextView)!!,
            view.findViewById<LinearLayout>(R.id.keepTheItemContainer)!!,
            view.findViewById<Switch>(R.id.keepTheItemSwitch)!!,
            view.findViewById<TextView>(R.id.keepTheItemSwitchTextView)!!,
        )
    }
}
