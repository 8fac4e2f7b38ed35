/*
 * Flattens folder sections into one row list in which each section's heading row comes before its
 * entries, and binds both kinds through a single holder built in code. Until setSections runs, the
 * list is empty. Each row keeps its section, so a click can report which section the entry belongs
 * to. Heading and entry rows differ only in padding, image visibility, texts and styles, so every
 * bind sets all of these again for recycled holders. Clicks go to the listener from
 * setOnNodeClick, when one is set.
 */
package ag

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.utils.UiUtils
import common.currencyFormatter
import dimens.dp
import gj.NodeInfo
import theme.TextStyle
import theme.ThemeColors

/** A list in sections: each section's heading (its folder and count), then its entries. */
class SectionAdapter : RecyclerView.Adapter<SectionAdapter.Row>() {

    /** A folder's run of entries; [id] is the folder's id, null for the top level. */
    class SectionInfo(val id: String?, val title: String, val entries: List<NodeInfo>)

    class Row(val root: LinearLayout, val image: ImageView, val title: TextView, val detail: TextView) : RecyclerView.ViewHolder(root)

    /**
     * Each pair holds a section with null for its heading row, or with one of its entries; the
     * index in this list is the adapter position.
     */
    private var rows: List<Pair<SectionInfo, NodeInfo?>> = emptyList()
    private var onNodeClick: ((NodeInfo, Int, View, SectionInfo) -> Unit)? = null

    fun setSections(sections: List<SectionInfo>) {
        // Sections A (two entries) and B (none) give A-heading, A1, A2, B-heading, so an empty
        // section still shows its heading.
        rows = sections.flatMap { section -> listOf(section to null) + section.entries.map { section to it } }
    }

    fun setOnNodeClick(listener: (NodeInfo, Int, View, SectionInfo) -> Unit) {
        onNodeClick = listener
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val root = LinearLayout(parent.context)
        root.gravity = Gravity.CENTER_VERTICAL
        root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val image = ImageView(parent.context)
        root.addView(image, LinearLayout.LayoutParams(40.dp, 40.dp).apply { marginEnd = 12.dp })
        val texts = LinearLayout(parent.context)
        texts.orientation = LinearLayout.VERTICAL
        val title = TextView(parent.context)
        val detail = TextView(parent.context)
        texts.addView(title)
        texts.addView(detail)
        root.addView(texts)
        return Row(root, image, title, detail)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val (section, info) = rows[position]
        val entity = info?.node?.data?.entity
        // An entry whose node carries no entity is drawn like its section's heading rather than
        // left blank.
        if (info == null || entity == null) {
            holder.root.setPadding(16.dp, 16.dp, 16.dp, 4.dp)
            holder.image.visibility = View.GONE
            holder.title.text = section.title
            TextStyle.Footnote.spec(700).applyTo(holder.title, ThemeColors.textSecondary())
            // Counts every entry of the section, including any without an entity: 1 gives "1 item"
            // and 0 gives "0 items".
            holder.detail.text = "${section.entries.size} ${if (section.entries.size == 1) "item" else "items"}"
            TextStyle.Caption1.spec().applyTo(holder.detail, ThemeColors.textSecondary())
            // A recycled holder may still carry an entry's click listener, so the heading clears
            // it.
            holder.root.setOnClickListener(null)
            return
        }
        holder.root.setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        holder.image.visibility = View.VISIBLE
        UiUtils.checkForDefaultNorretecFolders(entity.thumbnailPath, true, holder.image)
        holder.title.text = entity.name
        TextStyle.Subhead1.spec().applyTo(holder.title, ThemeColors.textPrimary())
        // A negative quantity hides the count, and a price of zero or less hides the price.
        // Quantity 3 with a price gives "Qty 3 · " and then the formatted price. With neither, the
        // detail line is empty.
        val quantity = entity.quantity.takeIf { it >= 0 }?.let { "Qty $it" }
        val price = entity.price.takeIf { it > 0 }?.let { currencyFormatter().format(it.toDouble()) }
        holder.detail.text = listOfNotNull(quantity, price).joinToString(" \u00b7 ")
        TextStyle.Footnote.spec().applyTo(holder.detail, ThemeColors.textSecondary())
        // The position is read when the click happens, not at bind time, so it follows later moves
        // of the row.
        holder.root.setOnClickListener { onNodeClick?.invoke(info, holder.adapterPosition, it, section) }
    }
}
