/*
 * The host sets the destination, the node or node list and the multiple flag before the view is
 * built. The form asks only for a folder name. On save, a worker thread creates the folder under
 * the destination's entity, wraps each chosen node in a BulkMoveNode, passes them to moveInto and
 * then finishes the activity.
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
import bulkmove.BulkMoveNode
import com.norretec.mythings.R
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.utils.NodeUtils
import moveselection.moveInto
import moveselection.nodeViewModel
import nodes.NodeModelData

/**
 * Makes a new folder in the destination (the top level when it has no row) and moves the node, or
 * in multiple mode the nodes, into it whole.
 */
class NewNodeFragment : Fragment() {
    private var destination: NodeModelData? = null
    private var node: NodeModelData? = null
    /**
     * Read only in multiple mode; otherwise node is used.
     */
    private var nodes: ArrayList<NodeModelData> = arrayListOf()
    private var action: String? = null
    private var source: String? = null
    private var multiple = false

    fun setDestination(destination: NodeModelData?) {
        this.destination = destination
    }

    fun setNode(node: NodeModelData?) {
        this.node = node
    }

    fun setNodes(nodes: ArrayList<NodeModelData>) {
        this.nodes = nodes
    }

    fun setAction(action: String?) {
        this.action = action
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun setMultiple(multiple: Boolean) {
        this.multiple = multiple
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A destination with no entity counts as the top level, both for this title and for the
        // parent of the new folder.
        val parentName = destination?.entity?.name ?: getString(R.string.newer_items_top_level)
        val name = EditText(context).apply {
            id = R.id.newNodeNameInput
            setHint(R.string.newer_items_folder_name)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
        val save = Button(context).apply {
            id = R.id.newNodeSaveButton
            setText(R.string.newer_items_create_and_move)
        }
        save.setOnClickListener {
            val folderName = name.text.toString().trim()
            // An empty or all-space name is refused before anything is written.
            if (folderName.isEmpty()) {
                name.error = getString(R.string.newer_items_name_needed)
                return@setOnClickListener
            }
            // Disabled before the thread starts so a second tap can't make a second folder.
            save.isEnabled = false
            Thread {
                createAndMove(folderName)
                activity?.runOnUiThread { activity?.finish() }
            }.start()
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply {
                text = getString(R.string.newer_items_new_folder_in, parentName)
                textSize = 18f
                setTextColor(resources.getColor(R.color.newer_items_text, null))
            })
            addView(name)
            addView(save)
        }
    }

    private fun createAndMove(folderName: String) {
        val parent = destination?.entity
        val folder = NodeEntity().apply {
            this.name = folderName
            parentId = parent?.id
            // At the top level the folder gets parentCloudId 0 and a level raised from 0.
            parentCloudId = parent?.cloudId ?: 0
            level = NodeUtils.increaseLevel(parent?.level ?: 0)
            // A quantity of -1 with isLeafItem 0 is how the node forms here mark a folder.
            quantity = -1
            setIsLeafItem(0)
            setIsChanged(1)
        }
        // moveInto runs only after createNode returns, so the folder is written before anything is
        // moved into it.
        nodeViewModel().createNode(folder).blockingGet()
        // In single mode a null node gives an empty list, so only the folder is made.
        val moving = if (multiple) nodes else listOfNotNull(node)
        moveInto(folder, moving.map { BulkMoveNode(BulkMoveNode.Entry(it)) })
    }
}
