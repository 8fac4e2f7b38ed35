/*
 * Holds typed references to the adjust quantity panel's fourteen views under a constraint layout
 * root. Among them are a custom QuantityInputLayout and the decrement, text field and increment
 * trio. Lookups run once in bind, in constructor order, and each ends in a non-null assertion. The
 * first missing id throws a NullPointerException, and a view of the wrong type throws a
 * ClassCastException.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R
import ui.QuantityInputLayout

/** View binding of layout adjust_quantity_view. */
class AdjustQuantityViewBinding private constructor(
    val root: ConstraintLayout,
    val scrimView: View,
    val toolbarContainer: LinearLayout,
    val closeButton: TextView,
    val scrollView: ScrollView,
    val previewContainer: LinearLayout,
    val quantityInputLayout: QuantityInputLayout,
    val quantityErrorText: TextView,
    val decrementButton: Button,
    val adjustQuantityEditText: EditText,
    val incrementButton: Button,
    val notesContainer: LinearLayout,
    val dismissButton: TextView,
    val saveButton: TextView,
    val suggestionsListContainer: ConstraintLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): AdjustQuantityViewBinding {
            // The parent is consulted only for layout params here. A null parent means the root's
            // layout width and height attributes are not applied.
            val root = inflater.inflate(R.layout.adjust_quantity_view, parent, false)
            // Calling with attach true and a null parent still returns a bound view that is not
            // attached anywhere.
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * findViewById searches the whole subtree, so these views may sit at any depth under the
         * root. If an id is repeated in the tree, only one of its views is bound.
         */
        @JvmStatic
        fun bind(view: View): AdjustQuantityViewBinding = AdjustQuantityViewBinding(
            view as ConstraintLayout,
            view.findViewById<View>(R.id.scrimView)!!,
            view.findViewById<LinearLayout>(R.id.toolbarContainer)!!,
            view.findViewById<TextView>(R.id.closeButton)!!,
            view.findViewById<ScrollView>(R.id.scrollView)!!,
            view.findViewById<LinearLayout>(R.id.previewContainer)!!,
            view.findViewById<QuantityInputLayout>(R.id.quantityInputLayout)!!,
            view.findViewById<TextView>(R.id.quantityErrorText)!!,
            view.findViewById<Button>(R.id.decrementButton)!!,
            view.findViewById<EditText>(R.id.adjustQuantityEditText)!!,
            view.findViewById<Button>(R.id.incrementButton)!!,
            view.findViewById<LinearLayout>(R.id.notesContainer)!!,
            view.findViewById<TextView>(R.id.dismissButton)!!,
            view.findViewById<TextView>(R.id.saveButton)!!,
            view.findViewById<ConstraintLayout>(R.id.suggestionsListContainer)!!,
        )
    }
}
