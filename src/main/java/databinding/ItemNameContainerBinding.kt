/*
 * Exposes the item name section: the parent name label, the editable item name field and the
 * ConstraintLayout norretecIDContainer. ActivityItemSummaryBinding builds one over its
 * nameContainer view, and inflate can also create it alone from R.layout.item_name_container.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R

/** View binding of res/layout/item_name_container.xml. */
class ItemNameContainerBinding private constructor(
    val root: View,
    val parentNameLabel: TextView,
    val itemNameEditText: AppCompatEditText,
    val norretecIDContainer: ConstraintLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            bind(inflater.inflate(R.layout.item_name_container, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * Keeps root as a plain View, so any wrapper type fits; a missing child id throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = ItemNameContainerBinding(
            view,
            view.requireViewById(R.id.parentNameLabel),
            view.requireViewById(R.id.itemNameEditText),
            view.requireViewById(R.id.norretecIDContainer),
        )
    }
}
