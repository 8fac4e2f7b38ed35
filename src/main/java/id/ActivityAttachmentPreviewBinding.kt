/*
 * Gives the attachment preview screen typed references to its root and seven child views. They are
 * looked up once, so later code reads fields instead of searching the tree. Screens call inflate,
 * or call bind on a view they already have. Either way every listed id must exist, since each
 * lookup ends in a non-null assertion.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.norretec.mythings.R

/** View binding of layout activity_attachment_preview. */
class ActivityAttachmentPreviewBinding private constructor(
    val root: LinearLayout,
    val toolbar: Toolbar,
    val titleView: TextView,
    val previewImage: ImageView,
    val layoutContainer: LinearLayout,
    val progressBar: ProgressBar,
    val progressText: TextView,
    val actionButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityAttachmentPreviewBinding {
            // Passing the parent with attach false lets its layout params apply to the root, while
            // the returned view stays the root rather than the parent.
            val root = inflater.inflate(R.layout.activity_attachment_preview, parent, false)
            if (attach) parent?.addView(root)
            return bind(root)
        }

        /**
         * A root that isn't a LinearLayout fails the cast with a ClassCastException before any
         * child is looked up.
         */
        @JvmStatic
        fun bind(view: View): ActivityAttachmentPreviewBinding = ActivityAttachmentPreviewBinding(
            view as LinearLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<TextView>(R.id.titleView)!!,
            view.findViewById<ImageView>(R.id.previewImage)!!,
            view.findViewById<LinearLayout>(R.id.layoutContainer)!!,
            view.findViewById<ProgressBar>(R.id.progressBar)!!,
            view.findViewById<TextView>(R.id.progressText)!!,
            view.findViewById<Button>(R.id.actionButton)!!,
        )
    }
}
