/*
 * Inflates photo_preview or wraps an existing view, resolving each of its thirteen child views
 * once into a non-null typed field under a LinearLayout root. The binding holds no state beyond
 * these view references.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norretec.mythings.R

/** View binding of layout photo_preview. */
class PhotoPreviewBinding private constructor(
    val root: LinearLayout,
    val toolbar: Toolbar,
    val menuContainer: LinearLayout,
    val titleText: TextView,
    val pager: ViewPager,
    val captionView: TextView,
    val thumbnailList: RecyclerView,
    val bottomDivider: View,
    val bottomBar: LinearLayout,
    val deleteButton: LinearLayout,
    val deleteLabel: TextView,
    val shareButton: LinearLayout,
    val shareLabel: TextView,
    val emptyStateLayout: LinearLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): PhotoPreviewBinding {
            // Supplying parent with attachToRoot false makes the inflater build the root's layout
            // params from parent while leaving the root unattached.
            val root = inflater.inflate(R.layout.photo_preview, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root cast runs first and throws ClassCastException for anything other than a
         * LinearLayout. Lookups then run in constructor-argument order, so the first missing ID
         * throws NullPointerException and later IDs are never searched.
         */
        @JvmStatic
        fun bind(view: View): PhotoPreviewBinding = PhotoPreviewBinding(
            view as LinearLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<LinearLayout>(R.id.menuContainer)!!,
            view.findViewById<TextView>(R.id.titleText)!!,
            view.findViewById<ViewPager>(R.id.pager)!!,
            view.findViewById<TextView>(R.id.captionView)!!,
            view.findViewById<RecyclerView>(R.id.thumbnailList)!!,
            view.findViewById<View>(R.id.bottomDivider)!!,
            view.findViewById<LinearLayout>(R.id.bottomBar)!!,
            view.findViewById<LinearLayout>(R.id.deleteButton)!!,
            view.findViewById<TextView>(R.id.deleteLabel)!!,
            view.findViewById<LinearLayout>(R.id.shareButton)!!,
            view.findViewById<TextView>(R.id.shareLabel)!!,
            view.findViewById<LinearLayout>(R.id.emptyStateLayout)!!,
        )
    }
}
