/*
 * Holds the upsell screen's back image, card layout, title and subtitle texts, feature
 * RecyclerView and upgrade text: inflate builds the layout detached and optionally adds it to
 * parent, and bind casts the root and looks up all six children.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R

/** Binding of res/layout/upsell_view.xml. */
class UpsellViewBinding private constructor(
    val root: LinearLayout,
    val backButton: ImageView,
    val cardLayout: LinearLayout,
    val titleText: TextView,
    val subtitleText: TextView,
    val featureList: RecyclerView,
    val upgradeButton: TextView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): UpsellViewBinding {
            // attachToRoot stays false so inflate returns the layout's root, not parent; attaching
            // happens afterwards with addView when asked.
            val view = inflater.inflate(R.layout.upsell_view, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): UpsellViewBinding = UpsellViewBinding(
            view as LinearLayout,
            view.findViewById<ImageView>(R.id.backButton)!!,
            view.findViewById<LinearLayout>(R.id.cardLayout)!!,
            view.findViewById<TextView>(R.id.titleText)!!,
            view.findViewById<TextView>(R.id.subtitleText)!!,
            view.findViewById<RecyclerView>(R.id.featureList)!!,
            view.findViewById<TextView>(R.id.upgradeButton)!!,
        )
    }
}
