/*
 * The form is built in code and filled from three sources: typing, the parent folder loaded on a
 * worker thread from the NodeId argument, and ItemInputBridge callbacks that arrive after
 * openPhotos registers this fragment. Picked photos gather in a list until save writes the draft
 * NodeEntity and one PhotoEntity per photo on a worker thread, starts a sync and finishes the
 * activity; onClosed deletes their files instead. The bridge is cleared in both endings.
 */
package nodeinput

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.db.local.entity.PhotoEntity
import com.norretec.mythings.features.tabs.item.inputscreen.choosephotos.ChoosePhotosActivity
import com.norretec.mythings.network.sync.SyncJob
import com.norretec.mythings.utils.NodeUtils
import helpers.ItemInputBridge
import java.io.File
import java.util.Date
import model.InputKind
import moveselection.nodeViewModel
import nodes.Node
import org.json.JSONObject
import photos.PhotoCache

/**
 * Adds an item or a folder (extra InputKind, Item by default) to a folder (extra NodeId, the
 * folder's cloud id; the top level without it): its name, an item's quantity and price, notes,
 * photos picked on the photo screen and a scanned code. Saving writes it to the app's database as
 * the older add screen does and starts a sync. A name left empty gets a numbered one.
 */
class NodeInputFragment : Fragment(), ItemInputBridge.Listener {
    /**
     * Read from the arguments on each access; no argument, or one that fromValue maps to null,
     * means Item.
     */
    private val kind: InputKind
        get() = arguments?.getString("InputKind")?.let { InputKind.fromValue(it) } ?: InputKind.Item
    /**
     * Null without a NodeId or with no matching row; save then writes the node at the top level.
     */
    private var parent: NodeEntity? = null
    /**
     * One entity per screen: the bridge receives it when photos open, and save fills it in and
     * creates it.
     */
    private val draft = NodeEntity()
    /**
     * Kept in pick order: the first gives the thumbnail and each index becomes that photo's order.
     */
    private val photos = ArrayList<PhotoCache>()
    private var code: String? = null
    private lateinit var name: EditText
    private lateinit var quantity: EditText
    private lateinit var price: EditText
    private lateinit var notes: EditText
    private lateinit var photoCount: TextView
    private lateinit var codeText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val isItem = kind == InputKind.Item
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            setBackgroundColor(resources.getColor(R.color.newer_items_background, null))
        }
        val title = TextView(context).apply {
            setText(if (isItem) R.string.newer_items_add_item else R.string.newer_items_add_folder)
            textSize = 18f
            setTextColor(resources.getColor(R.color.newer_items_text, null))
        }
        column.addView(title)
        // Makes an input and appends it to the column, so the fields appear in call order.
        fun field(id: Int, hint: Int, type: Int) = EditText(context).apply {
            this.id = id
            setHint(hint)
            inputType = type
        }.also { column.addView(it) }
        name = field(R.id.nodeNameInput, R.string.newer_items_name, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        quantity = field(R.id.nodeQuantityInput, R.string.newer_items_quantity, InputType.TYPE_CLASS_NUMBER)
        price = field(R.id.nodePriceInput, R.string.newer_items_price, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        notes = field(R.id.nodeNotesInput, R.string.newer_items_notes, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // Folders only hide quantity and price; save ignores what they hold.
        if (!isItem) {
            quantity.visibility = View.GONE
            price.visibility = View.GONE
        }
        codeText = TextView(context).apply { visibility = View.GONE }
        column.addView(codeText)
        photoCount = TextView(context).apply { id = R.id.nodePhotoCount }
        column.addView(photoCount)
        column.addView(Button(context).apply {
            id = R.id.nodeAddPhotosButton
            setText(R.string.newer_items_add_photos)
            setOnClickListener { openPhotos() }
        })
        column.addView(Button(context).apply {
            id = R.id.nodeSaveButton
            setText(R.string.newer_items_save)
            setOnClickListener {
                // Left disabled, since the activity closes once the save is written.
                isEnabled = false
                save()
            }
        })
        // Shows the zero count before any photo is picked.
        showPhotoCount()
        val cloudId = arguments?.getLong("NodeId", -1L) ?: -1L
        // Only a positive cloud id is looked up; a match adds the folder's name to the title.
        if (cloudId > 0) {
            Thread {
                val found = NorretecApplication.instance().database().nodeDao.getNode(cloudId).blockingGet()
                activity?.runOnUiThread {
                    parent = found
                    found?.let { title.text = getString(R.string.newer_items_in_folder, title.text, it.name) }
                }
            }.start()
        }
        return ScrollView(context).apply { addView(column) }
    }

    /** The input flow has no steps of its own: back always closes it. */
    fun handlesBackPress() = false

    fun navigateBack() = Unit

    /** Closed without saving: the photos picked for it are thrown away. */
    fun onClosed() {
        // Unregisters first so no later callback adds photos to the list being cleared.
        ItemInputBridge.removeCallbacks()
        // Deletes each picked photo's file, skipping photos with no path.
        photos.mapNotNull { it.path() }.forEach { File(it).delete() }
        photos.clear()
    }

    private fun openPhotos() {
        // The bridge gets the draft, the kind and this listener before the photo screen starts, so
        // its results come back through the methods below.
        ItemInputBridge.start(draft, kind, this)
        startActivity(Intent(requireContext(), ChoosePhotosActivity::class.java)
            .putExtra("InputMode", "Add").putExtra("InputKind", kind.value))
    }

    private fun showPhotoCount() {
        photoCount.text = resources.getQuantityString(R.plurals.newer_items_photo_count, photos.size, photos.size)
    }

    override fun onPhotosPicked(photos: List<PhotoCache>) {
        // Appends, so photos from several visits to the photo screen add up.
        this.photos += photos
        showPhotoCount()
    }

    override fun onCodeScanned(code: String, codeFormat: String?) {
        this.code = code
        codeText.text = getString(R.string.newer_items_code, code)
        codeText.visibility = View.VISIBLE
    }

    override fun onProductInfo(productInfo: JSONObject?, code: String?, codeFormat: String?) {
        // Only non-blank product fields overwrite the inputs; a missing key yields no text and is
        // skipped.
        productInfo?.optString("name")?.takeIf { it.isNotBlank() }?.let { name.setText(it) }
        productInfo?.optString("notes")?.takeIf { it.isNotBlank() }?.let { notes.setText(it) }
        // A code that comes with product info is recorded as if scanned.
        if (code != null) onCodeScanned(code, codeFormat)
    }

    override fun onNodeCopied(node: Node) {
        val from = node.entity
        name.setText(from.name)
        notes.setText(from.notes)
        // A negative quantity or price, which save writes for no value, leaves that input
        // untouched.
        if (from.quantity >= 0) quantity.setText(from.quantity.toString())
        if (from.price >= 0) price.setText(from.price.toString())
    }

    private fun save() {
        val isItem = kind == InputKind.Item
        val node = draft.apply {
            name = this@NodeInputFragment.name.text.toString().trim()
            notes = this@NodeInputFragment.notes.text.toString().trim()
            setIsLeafItem(if (isItem) 1 else 0)
            // For items, an empty or non-numeric quantity becomes 1 and price becomes -1, so ""
            // and "9.5" give 1 and 9.5; folders get -1 for both.
            quantity = if (isItem) this@NodeInputFragment.quantity.text.toString().toLongOrNull() ?: 1 else -1
            price = if (isItem) this@NodeInputFragment.price.text.toString().toFloatOrNull() ?: -1f else -1f
            parentId = parent?.id
            parentCloudId = parent?.cloudId ?: 0
            // The level is raised from the parent's, with 0 used when there is no parent.
            level = NodeUtils.increaseLevel(parent?.level ?: 0)
            labelUrl = code
            // A label of the app's keeps its unique id beside it, as the older add screen keeps it.
            uuid = code?.let { labels.ScannedCode(it, "").linkId(null) }
            // The first picked photo's file becomes the thumbnail.
            thumbnailPath = photos.firstOrNull()?.path() ?: ""
            setIsChanged(1)
            com.norretec.mythings.utils.NodeUtil.updateTotalValue(this)
        }
        // Copied and cleared before the thread starts, so a later onClosed deletes none of the
        // files being saved.
        val picked = photos.toList()
        photos.clear()
        Thread {
            // Created before its photos, whose rows take node.id.
            nodeViewModel().createNode(node).blockingGet()
            val photoDao = NorretecApplication.instance().database().photoDao
            picked.forEachIndexed { index, photo ->
                photoDao.createPhoto(PhotoEntity().apply {
                    nodeId = node.id
                    localUrl = photo.path()
                    order = index
                    createdAt = Date()
                    upDatedAt = createdAt
                    setIsChanged(1)
                })
            }
            SyncJob.startSync()
            activity?.runOnUiThread {
                // The bridge is unregistered only after everything is written, then the activity
                // closes.
                ItemInputBridge.removeCallbacks()
                activity?.finish()
            }
        }.start()
    }
}
