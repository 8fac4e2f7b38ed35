/*
 * Inflates product_info or wraps an existing view, resolving its header, image, text and web-page
 * row views once under a RelativeLayout root. The web-page row is exposed both as its
 * ConstraintLayout container and as separate icon and text views. Code can therefore change the
 * whole row or fill its parts.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretec.mythings.R

/** View binding of layout product_info. */
class ProductInfoBinding private constructor(
    val root: RelativeLayout,
    val headerContainer: LinearLayout,
    val productImage: ImageView,
    val nameView: TextView,
    val notesView: TextView,
    val webpageRow: ConstraintLayout,
    val webpageIcon: ImageView,
    val webpageView: TextView,
    val viewDetails: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ProductInfoBinding {
            val root = inflater.inflate(R.layout.product_info, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a RelativeLayout, and each !! throws NullPointerException when its ID
         * is missing from the tree.
         */
        @JvmStatic
        fun bind(view: View): ProductInfoBinding = ProductInfoBinding(
            view as RelativeLayout,
            view.findViewById<LinearLayout>(R.id.headerContainer)!!,
            view.findViewById<ImageView>(R.id.productImage)!!,
            view.findViewById<TextView>(R.id.nameView)!!,
            view.findViewById<TextView>(R.id.notesView)!!,
            view.findViewById<ConstraintLayout>(R.id.webpageRow)!!,
            view.findViewById<ImageView>(R.id.webpageIcon)!!,
            view.findViewById<TextView>(R.id.webpageView)!!,
            view.findViewById<TextView>(R.id.viewDetails)!!,
        )
    }
}
