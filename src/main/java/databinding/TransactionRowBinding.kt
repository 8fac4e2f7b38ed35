/*
 * Wraps one transaction row: inflate builds the layout detached and adds it to parent when attach
 * is set, then bind casts the root to LinearLayout and requires the title text and selection check
 * box, throwing on a missing id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** Binding of res/layout/transaction_row.xml. */
class TransactionRowBinding private constructor(
    val root: LinearLayout,
    val titleTextView: TextView,
    val selectedCheckBox: CheckBox
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): TransactionRowBinding {
            val view = inflater.inflate(R.layout.transaction_row, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): TransactionRowBinding = TransactionRowBinding(
            view as LinearLayout,
            view.requireViewById(R.id.titleTextView),
            view.requireViewById(R.id.selectedCheckBox)
        )
    }
}
