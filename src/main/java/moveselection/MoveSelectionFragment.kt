/*
 * Builds the whole move screen in code: a title, one row per selected node, a radio list of
 * allowed target folders and a Move button. Each node gets a BulkMoveNode that its quantity editor
 * updates. Move is enabled only once a target is chosen and every move is valid. It then hands the
 * moves to moveInto on a background thread and finishes the activity. setSelection must be called
 * before the view is created.
 */
package moveselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import bulkmove.BulkMoveNode
import com.norretec.mythings.R
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.features.tabs.item.activity.move.BulkMoveEditQuantityView
import nodes.NodeModelData

/**
 * Moves the selected nodes into a folder the user picks. Each item shows how much of it moves
 * (all of it to start with); folders move whole. A folder can't move into itself or below itself.
 */
class MoveSelectionFragment : Fragment() {
    private var selection: List<NodeModelData> = emptyList()
    private val moves = ArrayList<BulkMoveNode>()
    private var folders: List<NodeEntity> = emptyList()
    /**
     * null stands for the top level, so targetChosen tells a chosen top level apart from no choice
     * yet.
     */
    private var target: NodeEntity? = null
    private var targetChosen = false
    /**
     * Editors may report before the button exists, so updateMoveButton checks isInitialized first.
     */
    private lateinit var moveButton: Button

    fun setSelection(nodes: List<NodeModelData>) {
        selection = nodes
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        column.addView(TextView(context).apply {
            // The count picks the plural form and also fills the text, e.g. 1 gives the singular.
            text = resources.getQuantityString(R.plurals.newer_items_move_title, selection.size, selection.size)
            textSize = 18f
            setTextColor(resources.getColor(R.color.newer_items_text, null))
        })
        for (node in selection) {
            val move = BulkMoveNode(BulkMoveNode.Entry(node))
            moves += move
            val row = inflater.inflate(R.layout.bulk_move_node, column, false)
            row.findViewById<TextView>(R.id.bulkMoveNodeName)!!.text = node.name
            val editor = row.findViewById<BulkMoveEditQuantityView>(R.id.bulkMoveNodeQuantity)!!
            // Only counted items, meaning leaves with quantity 0 or more, get an editor; folders
            // and items at -1 move whole, matching how moveInto decides.
            if (node.entity?.isLeafItem() == true && node.entity.quantity >= 0) {
                editor.onQuantityChange = { move.setQuantity(it) }
                editor.onKeepItemWithZeroQtyValueChange = { move.setKeepItemWithZeroQty(it) }
                // Each validation change rechecks the button, so an invalid quantity disables
                // Move.
                editor.onValidationStatusChange = { move.setValidationError(it); updateMoveButton() }
                editor.bindNode(move)
            } else {
                editor.visibility = View.GONE
            }
            column.addView(row)
        }
        column.addView(TextView(context).apply {
            setText(R.string.newer_items_move_to)
            setPadding(0, 32, 0, 8)
        })
        val group = RadioGroup(context).apply { id = R.id.moveFolderList }
        column.addView(group)
        moveButton = Button(context).apply {
            id = R.id.moveButton
            setText(R.string.newer_items_move)
            isEnabled = false
            setOnClickListener { move() }
        }
        column.addView(moveButton)
        // Started after the button exists, so choose can always update it.
        loadFolders(group)
        return ScrollView(context).apply { addView(column) }
    }

    /** The folders a node may go to: the top level and every folder not moving, nor inside one. */
    private fun loadFolders(group: RadioGroup) {
        val moving = selection.mapNotNull { it.entity?.id }.toSet()
        Thread {
            // Items are dropped; only folders are offered as targets.
            val all = dj.NodeRepository.allNodes().filter { !it.isLeafItem() }
            val byId = all.associateBy { it.id }
            // Walks up through parent ids and returns true if the folder or any of its ancestors
            // is moving, e.g. moving A rules out A and A/B/C. A parent missing from byId ends the
            // walk.
            fun inside(folder: NodeEntity): Boolean {
                var at: NodeEntity? = folder
                while (at != null) {
                    if (at.id in moving) return true
                    at = at.parentId?.let { byId[it] }
                }
                return false
            }
            val choices = all.filter { !inside(it) }
            // If the activity is gone, no buttons are added.
            activity?.runOnUiThread {
                folders = choices
                group.addView(RadioButton(group.context).apply {
                    setText(R.string.newer_items_top_level)
                    setOnClickListener { choose(null) }
                })
                for (folder in choices) {
                    group.addView(RadioButton(group.context).apply {
                        text = folder.name
                        setOnClickListener { choose(folder) }
                    })
                }
            }
        }.start()
    }

    private fun choose(folder: NodeEntity?) {
        target = folder
        targetChosen = true
        updateMoveButton()
    }

    private fun updateMoveButton() {
        // E.g. a chosen target with one invalid quantity keeps Move off; with no moves, all() is
        // true.
        if (::moveButton.isInitialized) moveButton.isEnabled = targetChosen && moves.all { it.getValidationError() == null }
    }

    private fun move() {
        // Turned off at once so a second tap can't start a second move.
        moveButton.isEnabled = false
        // Copied before the thread starts so a later radio tap can't change this move's target.
        val folder = target
        Thread {
            moveInto(folder, moves)
            // Finishes the host activity once the move is done, unless the fragment has lost its
            // activity by then.
            activity?.runOnUiThread { activity?.finish() }
        }.start()
    }
}
