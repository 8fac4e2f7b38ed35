/*
 * Exposes the quantity adjuster: a CustomTextInputLayout, the EditText holding the number,
 * decrement and increment TextViews, and an error text. bind finds all of them after inflate
 * builds R.layout.adjust_quantity.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout

/** View binding of res/layout/adjust_quantity.xml. */
class AdjustQuantityBinding private constructor(
    val root: View,
    val quantityInputLayout: CustomTextInputLayout,
    val decrementButton: TextView,
    val adjustQuantityEditText: EditText,
    val incrementButton: TextView,
    val quantityErrorText: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            bind(inflater.inflate(R.layout.adjust_quantity, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * Lookups start at view, so only children of this inflated copy are found; a missing id
         * throws IllegalArgumentException before the binding exists.
         */
        @JvmStatic
        fun bind(view: View) = AdjustQuantityBinding(
            view,
            view.requireViewById(R.id.quantityInputLayout),
            view.requireViewById(R.id.decrementButton),
            view.requireViewById(R.id.adjustQuantityEditText),
            view.requireViewById(R.id.incrementButton),
            view.requireViewById(R.id.quantityErrorText),
        )
    }
}
