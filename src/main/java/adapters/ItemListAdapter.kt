/*
 * Rows come from items once that list is set, and from nodes otherwise. getItemCount makes the
 * same choice, and setItems doesn't redraw by itself. Views are built in code as a vertical layout
 * holding a title and a detail TextView, which onBind reaches by child index.
 */
package adapters

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import helpers.ItemRow
import listing.ListSource
import nodes.Node

/**
 * A list of folders and items: each row shows the name, an item's quantity and where it is. Rows
 * given with setItems replace the nodes' own rows. A read-only or unselectable list ignores taps.
 */
class ItemListAdapter(
    private val activity: Activity,
    private val nodes: ArrayList<Node>,
    private var selectable: Boolean,
    private var readOnly: Boolean,
    private val source: ListSource,
    private val onNodeClick: ((Node) -> Unit)?,
    private val filter: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps a group key to the nodes in that group. Rows whose group holds more than one node show
     * the group's size.
     */
    private var linkedNodes: HashMap<String, HashSet<Node>> = HashMap()
    /**
     * Null until setItems is called. Once set, it replaces nodes for both the count and the
     * binding.
     */
    private var items: ArrayList<ItemRow>? = null

    /** The items of each item group shown, by the group's key. */
    fun setLinkedNodes(linked: HashMap<String, HashSet<Node>>) {
        linkedNodes = linked
    }

    /**
     * setReadOnly and setSelectable take effect at the next bind.
     */
    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setItems(rows: ArrayList<ItemRow>) {
        items = rows
    }

    override fun getItemCount() = items?.size ?: nodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // This padding is in raw pixels, not dp.
            setPadding(24, 16, 24, 16)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(parent.context).apply {
                textSize = 16f
                setTextColor(ContextCompat.getColor(context, R.color.newer_items_text))
            })
            addView(TextView(parent.context).apply { setTextColor(ContextCompat.getColor(context, R.color.newer_items_secondary_text)) })
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Children 0 and 1 are the title and detail views added in onCreateViewHolder, and binding
        // depends on that order.
        val row = holder.itemView as LinearLayout
        val title = row.getChildAt(0) as TextView
        val detail = row.getChildAt(1) as TextView
        val item = items?.get(position)
        if (item != null) {
            title.text = item.name
            // The detail line joins the parts that are present with a middle dot: quantity, a
            // non-empty group, and the group's size when it is over one. A group of one node adds
            // nothing.
            detail.text = listOfNotNull(
                item.quantity?.let { activity.getString(R.string.newer_items_quantity_of, it) },
                item.group?.takeIf { it.isNotEmpty() },
                linkedNodes[item.groupName]?.size?.takeIf { it > 1 }?.let { activity.getString(R.string.newer_items_in_group, it) },
            ).joinToString(" · ")
            // ItemRow rows take no taps.
            row.setOnClickListener(null)
            return
        }
        val node = nodes[position]
        val entity = node.entity
        title.text = entity.name
        // Only a leaf item with a non-negative quantity shows that quantity. Folders and negative
        // quantities show the folder label instead.
        detail.text = if (entity.isLeafItem() && entity.quantity >= 0) activity.getString(R.string.newer_items_quantity_of, entity.quantity)
        else activity.getString(R.string.newer_items_folder)
        // Taps reach onNodeClick only when the list is selectable and not read-only. Otherwise the
        // listener is cleared, which also removes a recycled row's old listener.
        row.setOnClickListener(if (selectable && !readOnly) android.view.View.OnClickListener { onNodeClick?.invoke(node) } else null)
    }
}
