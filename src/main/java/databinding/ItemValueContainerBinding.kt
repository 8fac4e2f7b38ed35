/*
 * Holds the item value section of the summary screen. It has a quantity input with a plus/minus
 * control, a minimum level input with an alert image, and price and total value inputs in their
 * own containers. Plain View separators sit between the groups. ActivityItemSummaryBinding builds
 * it over its itemValueContainer view, and inflate can also create it alone from
 * R.layout.item_value_container.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout

/** View binding of res/layout/item_value_container.xml. */
class ItemValueContainerBinding private constructor(
    val root: View,
    val quantityInputLayout: CustomTextInputLayout,
    val quantityPlusMinusView: ConstraintLayout,
    val minLevelInfoOrSeparatorView: View,
    val minLevelInputLayout: CustomTextInputLayout,
    val alertImageView: ImageView,
    val costSeparator: View,
    val priceContainer: ConstraintLayout,
    val priceInputLayout: CustomTextInputLayout,
    val totalValueSeparator: View,
    val totalValueContainer: ConstraintLayout,
    val totalValueInputLayout: CustomTextInputLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            bind(inflater.inflate(R.layout.item_value_container, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * Eleven lookups run against view in parameter order. The separators and
         * minLevelInfoOrSeparatorView are typed View, so any view class fits, while the inputs
         * must be CustomTextInputLayout. A missing id throws IllegalArgumentException, so no
         * partial binding is ever returned.
         */
        @JvmStatic
        fun bind(view: View) = ItemValueContainerBinding(
            view,
            view.requireViewById(R.id.quantityInputLayout),
            view.requireViewById(R.id.quantityPlusMinusView),
            view.requireViewById(R.id.minLevelInfoOrSeparatorView),
            view.requireViewById(R.id.minLevelInputLayout),
            view.requireViewById(R.id.alertImageView),
            view.requireViewById(R.id.costSeparator),
            view.requireViewById(R.id.priceContainer),
            view.requireViewById(R.id.priceInputLayout),
            view.requireViewById(R.id.totalValueSeparator),
            view.requireViewById(R.id.totalValueContainer),
            view.requireViewById(R.id.totalValueInputLayout),
        )
    }
}
