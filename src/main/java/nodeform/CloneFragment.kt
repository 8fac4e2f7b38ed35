/*
 * The form is built in code and stays disabled until a worker thread has loaded the original by
 * the activity's NodeId extra and filled it in on the main thread. Save checks the name, runs
 * clone on a new thread and finishes the activity when that returns. clone creates the copy first,
 * then repeats the original's tag links and local photos for it and starts a sync.
 */
package nodeform

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.db.local.entity.PhotoEntity
import com.norretec.mythings.db.local.entity.TagNodeEntity
import moveselection.copyOf
import moveselection.nodeViewModel

/**
 * Copies a node into its own folder: the node the screen was started for (extra "NodeId", its
 * cloud id, as the newer screens name nodes), with its notes, price, tags and photos, under the
 * name and quantity entered.
 */
class CloneFragment : Fragment() {
    /**
     * Written only on the main thread after the lookup; null while loading or when nothing
     * matched.
     */
    private var node: NodeEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val title = TextView(context).apply {
            textSize = 18f
            setTextColor(resources.getColor(R.color.newer_items_text, null))
        }
        val name = EditText(context).apply {
            id = R.id.cloneNameInput
            setHint(R.string.newer_items_name)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
        val quantity = EditText(context).apply {
            id = R.id.cloneQuantityInput
            setHint(R.string.newer_items_quantity)
            inputType = InputType.TYPE_CLASS_NUMBER
            visibility = View.GONE
        }
        val save = Button(context).apply {
            id = R.id.cloneSaveButton
            setText(R.string.newer_items_clone)
            isEnabled = false
        }
        save.setOnClickListener {
            val original = node ?: return@setOnClickListener
            val newName = name.text.toString().trim()
            if (newName.isEmpty()) {
                name.error = getString(R.string.newer_items_name_needed)
                return@setOnClickListener
            }
            // Items take the typed count, with 0 for empty or non-numeric text ("12" gives 12, ""
            // gives 0); folders get -1.
            val count = if (original.isLeafItem()) quantity.text.toString().toLongOrNull() ?: 0 else -1
            // Disabled before the work starts so a second tap can't make a second copy.
            save.isEnabled = false
            Thread {
                clone(original, newName, count)
                // If the activity is gone by then, the copy is still written and nothing is
                // finished.
                activity?.runOnUiThread { activity?.finish() }
            }.start()
        }
        // Without the extra or an activity, -1 is looked up.
        val cloudId = activity?.intent?.getLongExtra("NodeId", -1) ?: -1
        Thread {
            val found = NorretecApplication.instance().database().nodeDao.getNode(cloudId).blockingGet()
            activity?.runOnUiThread {
                node = found
                // No match leaves save disabled and replaces the title with the not-found text.
                if (found == null) {
                    title.setText(R.string.newer_items_node_not_found)
                    return@runOnUiThread
                }
                title.text = getString(R.string.newer_items_clone_title, found.name)
                name.setText(found.name)
                if (found.isLeafItem()) {
                    quantity.visibility = View.VISIBLE
                    // A negative stored quantity shows as 0.
                    quantity.setText(found.quantity.coerceAtLeast(0).toString())
                }
                save.isEnabled = true
            }
        }.start()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(title)
            addView(name)
            addView(quantity)
            addView(save)
        }
    }

    /** Writes the copy beside the original, with its tags and photos, and starts a sync. */
    private fun clone(original: NodeEntity, newName: String, quantity: Long) {
        val db = NorretecApplication.instance().database()
        // The parent row, or null for a top-level original, goes to copyOf with the quantity.
        val parent = original.parentId?.let { db.nodeDao.getNode(it).blockingGet() }
        val copy = copyOf(original, parent, quantity).apply {
            name = newName
            // The thumbnail path is shared, so both nodes point at the same file.
            thumbnailPath = original.thumbnailPath
        }
        // The tag and photo rows below use copy.id, so they are written only after createNode
        // finishes.
        nodeViewModel().createNode(copy).blockingGet()
        for (link in db.tagNodeDao.getAllTagsForNode(original.id)) {
            db.tagNodeDao.createTagNode(TagNodeEntity().apply { tagId = link.tagId; nodeId = copy.id })
        }
        for (photo in db.photoDao.getAllPhotos(original.id).blockingGet().orEmpty()) {
            // Photos without a local file are skipped; the rest share the original's file and keep
            // its order.
            if (photo.localUrl.isNullOrEmpty()) continue
            db.photoDao.createPhoto(PhotoEntity().apply {
                nodeId = copy.id
                localUrl = photo.localUrl
                order = photo.order
                createdAt = java.util.Date()
                upDatedAt = createdAt
                setIsChanged(1)
            })
        }
        com.norretec.mythings.network.sync.SyncJob.startSync()
    }
}
