/*
 * Holds every view the item summary screen uses in one object, so each id is looked up once
 * instead of on every use. inflate builds the tree from R.layout.activity_item_summary and hands
 * it to bind. bind resolves each id from the root. The name, value, empty and progress sections
 * are passed to their own bindings, which search only inside the view found for their id. The
 * fields are read-only, so a freshly inflated tree always needs a new binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R

/** View binding of res/layout/activity_item_summary.xml. */
class ActivityItemSummaryBinding private constructor(
    val root: LinearLayout,
    val toolbarContainer: FrameLayout,
    val summaryInfoView: LinearLayout,
    val nameContainer: ItemNameContainerBinding,
    val nameContainerView: LinearLayout,
    val itemImageView: ImageView,
    val similarItemsCountContainer: ConstraintLayout,
    val similarCountTextView: TextView,
    val itemValueContainer: ItemValueContainerBinding,
    val itemVariantTitle: TextView,
    val variantsContainer: LinearLayout,
    val tagContainer: LinearLayout,
    val addTagRecyclerView: RecyclerView,
    val notesContainer: LinearLayout,
    val notesField: EditText,
    val labelsContainer: ConstraintLayout,
    val codeContainer1: LinearLayout,
    val codeContainer2: LinearLayout,
    val summaryListRecyclerView: RecyclerView,
    val emptyView: SummaryEmptyViewBinding,
    val progressBar: SummaryProgressBarBinding,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            bind(inflater.inflate(R.layout.activity_item_summary, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * Fails fast: the cast throws ClassCastException unless the root is a LinearLayout, and
         * requireViewById throws IllegalArgumentException for any missing id.
         */
        @JvmStatic
        fun bind(view: View) = ActivityItemSummaryBinding(
            view as LinearLayout,
            view.requireViewById(R.id.toolbarContainer),
            view.requireViewById(R.id.summaryInfoView),
            ItemNameContainerBinding.bind(view.requireViewById(R.id.nameContainer)),
            view.requireViewById(R.id.nameContainerView),
            view.requireViewById(R.id.itemImageView),
            view.requireViewById(R.id.similarItemsCountContainer),
            view.requireViewById(R.id.similarCountTextView),
            ItemValueContainerBinding.bind(view.requireViewById(R.id.itemValueContainer)),
            view.requireViewById(R.id.itemVariantTitle),
            view.requireViewById(R.id.variantsContainer),
            view.requireViewById(R.id.tagContainer),
            view.requireViewById(R.id.addTagRecyclerView),
            view.requireViewById(R.id.notesContainer),
            view.requireViewById(R.id.notesField),
            view.requireViewById(R.id.labelsContainer),
            view.requireViewById(R.id.codeContainer1),
            view.requireViewById(R.id.codeContainer2),
            view.requireViewById(R.id.summaryListRecyclerView),
            SummaryEmptyViewBinding.bind(view.requireViewById(R.id.emptyView)),
            SummaryProgressBarBinding.bind(view.requireViewById(R.id.progressBar)),
        )
    }
}
