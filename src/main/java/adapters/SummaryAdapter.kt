/*
 * The constructor chooses which of two lists this adapter serves: a non-null items means the
 * filter tree, otherwise the summary. Position 0 is always a header, either the supplied view or
 * the All Folders row. In the summary, later positions index rows, which flattens each group into
 * its heading followed by its nodes. Every other row is the same five-child LinearLayout built in
 * code, and the bind methods reset those children and then reach them by index. The setters only
 * store their values; updateSelection is the only one that redraws.
 */
package adapters

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.features.itemsummary.ItemSummaryState
import com.norretec.mythings.utils.UiUtils
import common.currencyFormatter
import dimens.dp
import entity.NodeEntity
import grouping.SummaryGroup
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import model.Node
import model.NodeItem
import selection.SelectionResult
import sort.SortConfig
import summarylist.SummaryListItem
import theme.TextStyle
import theme.ThemeColors

/**
 * The rows of two lists. The item summary's: its information header, then for each folder a
 * heading (a tap shows the folder's path) and the folder's nodes, which open, take a selection or
 * show their options. The filter screen's: an "All Folders" row that chooses every folder and
 * folds the tree, then the listed folders, indented by depth, each chosen or not.
 */
class SummaryAdapter private constructor(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    // The item summary's list.
    private var header: View? = null
    /**
     * Groups in display order; rows is rebuilt from them on every access.
     */
    private var groups: List<SummaryGroup> = emptyList()
    private var nodes: List<Node> = emptyList()
    private var sortField: SortConfig.Field? = null
    private var isSelectionMode = false
    /**
     * Holds ids rather than nodes, so the check boxes compare nodes by id.
     */
    private var selectedIds: Set<String> = emptySet()
    private var onFolderPathTap: ((View, SpannableStringBuilder) -> Unit)? = null
    private var onNodeSelect: ((NodeItem, Int) -> Unit)? = null
    private var onNodeOptions: ((NodeItem, ImageView) -> Unit)? = null
    private var onNodeOpen: ((NodeEntity, Node) -> Unit)? = null

    // The filter screen's folder tree.
    private var items: List<SummaryListItem>? = null
    /**
     * Ids of the folders that can be chosen themselves. Any other folder is dimmed unless it has
     * subfolders.
     */
    private var presetNames: List<String> = emptyList()
    /**
     * While true, only the All Folders row is counted.
     */
    private var collapsed = false
    private var selectionState = ItemSummaryState.Unselected
    private var onItemClick: ((SummaryListItem, Int) -> Unit)? = null
    private var onExpansionChanged: ((Boolean) -> Unit)? = null
    private var onSelectAll: (() -> Unit)? = null
    private var onSectionToggle: ((SummaryListItem, Int) -> Unit)? = null
    /**
     * Gives each folder's chosen state and its chosen subfolders when the row is bound.
     */
    private var stateResolver: ((SummaryListItem) -> SelectionResult)? = null

    /**
     * The summary's constructor. Its header view becomes the first row.
     */
    constructor(context: Context, header: View, groups: ArrayList<SummaryGroup>, nodes: List<Node>, sortField: SortConfig.Field) : this(context) {
        this.header = header
        this.groups = groups
        this.nodes = nodes
        this.sortField = sortField
    }

    /**
     * The filter tree's constructor. Setting items is what switches every method over to the tree.
     */
    constructor(context: Context, scope: CoroutineScope, items: ArrayList<SummaryListItem>) : this(context) {
        this.items = items
    }

    /** The summary's rows after its header: a group's heading (the group) or one of its nodes. */
    private val rows: List<Any>
        get() = groups.flatMap { listOf<Any>(it) + it.nodes }

    override fun getItemCount(): Int {
        // Summary: the header plus one row per group heading and per node, so two groups of 3 and
        // 1 nodes give 1 + 2 + 4 = 7. Tree: the header plus the items, or just the header while
        // collapsed.
        val items = items ?: return 1 + rows.size
        return 1 + if (collapsed) 0 else items.size
    }

    /**
     * Only position 0 has its own view type; every other row shares one layout.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val header = header
        // A view can have only one parent, so the header is detached before it goes into the
        // frame. The tree has no header view, so its viewType 0 falls through to a regular row
        // that serves as All Folders.
        if (viewType == 0 && header != null) {
            // Held in a frame, so that the row takes no room while the header is hidden.
            (header.parent as? ViewGroup)?.removeView(header)
            val frame = FrameLayout(context)
            frame.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            frame.addView(header)
            return Holder(frame)
        }
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(16.dp, 10.dp, 8.dp, 10.dp)
        row.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // onBind reads the children by index in this order: 0 check box, 1 image, 2 text column, 3
        // arrow, 4 more button. The check box takes no taps of its own; the row's listener handles
        // them.
        row.addView(CheckBox(context).apply { isClickable = false })
        row.addView(ImageView(context), LinearLayout.LayoutParams(40.dp, 40.dp).apply { marginEnd = 12.dp })
        row.addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(TextView(context).apply { setPadding(12.dp, 0, 12.dp, 0) })
        row.addView(ImageView(context).apply { setPadding(8.dp, 8.dp, 8.dp, 8.dp) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 40.dp))
        return Holder(row)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The summary header sits in a FrameLayout and is left as it was given.
        if (holder.itemView !is LinearLayout) return
        val row = holder.itemView as LinearLayout
        val check = row.getChildAt(0) as CheckBox
        val image = row.getChildAt(1) as ImageView
        val texts = row.getChildAt(2) as LinearLayout
        val arrow = row.getChildAt(3) as TextView
        val more = row.getChildAt(4) as ImageView
        // Reset before every bind, because a holder can be reused for a heading, a node or a
        // folder at any depth.
        texts.removeAllViews()
        row.alpha = 1f
        row.setPadding(16.dp, 10.dp, 8.dp, 10.dp)
        arrow.setOnClickListener(null)
        val items = items
        if (items != null) bindFolder(holder, row, check, image, texts, arrow, more, items)
        else bindSummaryRow(holder, row, check, image, texts, arrow, more)
    }

    private fun bindSummaryRow(holder: RecyclerView.ViewHolder, row: LinearLayout, check: CheckBox, image: ImageView, texts: LinearLayout, arrow: TextView, more: ImageView) {
        arrow.visibility = View.GONE
        // The position minus one for the header indexes the flattened rows.
        val entry = rows[holder.adapterPosition - 1]
        if (entry is SummaryGroup) {
            check.visibility = View.GONE
            image.visibility = View.GONE
            more.visibility = View.GONE
            // The heading shows the name of the first node's parent, or "Items" when there is none
            // or the group is empty. The tap listener receives the same text.
            val path = SpannableStringBuilder(entry.nodes.firstOrNull()?.parent?.entity?.name ?: "Items")
            text(texts, path, TextStyle.Footnote.spec(700), ThemeColors.textSecondary())
            row.setOnClickListener { onFolderPathTap?.invoke(it, path) }
            return
        }
        val node = entry as Node
        val entity = node.entity
        val stored = entity
        check.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        check.text = null
        check.isChecked = node.id in selectedIds
        image.visibility = View.VISIBLE
        UiUtils.checkForDefaultNorretecFolders(entity?.thumbnailUrl, true, image)
        text(texts, entity?.name, TextStyle.Subhead1.spec(), ThemeColors.textPrimary())
        // Negative quantities and non-positive prices are left out. With both gone the line is
        // empty, and text() adds nothing.
        val quantity = stored?.quantity?.takeIf { it >= 0 }?.let { "Qty $it" }
        val price = stored?.price?.takeIf { it > 0 }?.let { currencyFormatter().format(it.toDouble()) }
        text(texts, listOfNotNull(quantity, price).joinToString(" \u00b7 "), TextStyle.Footnote.spec(), ThemeColors.textSecondary())
        text(texts, sortedValue(stored), TextStyle.Caption1.spec(), ThemeColors.textSecondary())
        more.visibility = if (isSelectionMode) View.GONE else View.VISIBLE
        more.setImageResource(R.drawable.more_options)
        more.contentDescription = "Options"
        // Each tap wraps the node in a new NodeItem.
        more.setOnClickListener { onNodeOptions?.invoke(NodeItem(node), more) }
        row.setOnClickListener {
            // While selecting, a tap selects instead of opening. Outside selection, a node without
            // an entity does nothing.
            if (isSelectionMode) onNodeSelect?.invoke(NodeItem(node), holder.adapterPosition)
            else if (entity != null) onNodeOpen?.invoke(entity, node)
        }
    }

    /** The value the list is sorted by, when the row doesn't show it already. */
    private fun sortedValue(stored: com.norretec.mythings.db.local.entity.NodeEntity?): String? = when (sortField) {
        // Only these four sort fields add a line; any other field returns null, so no line is
        // added. Tags get a space after each comma: "a,b" becomes "a, b".
        SortConfig.Field.UpdatedAt -> stored?.updatedAt?.let { "Updated " + DateFormat.getDateInstance().format(it) }
        SortConfig.Field.CreatedAt -> stored?.createdAt?.let { "Added " + DateFormat.getDateInstance().format(it) }
        SortConfig.Field.Notes -> stored?.notes
        SortConfig.Field.Tags -> stored?.tags?.replace(",", ", ")
        else -> null
    }

    private fun bindFolder(holder: RecyclerView.ViewHolder, row: LinearLayout, check: CheckBox, image: ImageView, texts: LinearLayout, arrow: TextView, more: ImageView, items: List<SummaryListItem>) {
        image.visibility = View.GONE
        more.visibility = View.GONE
        check.visibility = View.VISIBLE
        arrow.visibility = View.VISIBLE
        // Position 0 of the tree is All Folders. It is ticked from the overall state, and its
        // arrow folds or unfolds the tree.
        if (holder.adapterPosition == 0) {
            check.isChecked = selectionState.isSelected()
            check.text = context.getString(R.string.summary_all_folders)
            TextStyle.Subhead1.spec(700).applyTo(check, ThemeColors.textPrimary())
            arrow.text = if (collapsed) "\u25b8" else "\u25be"
            arrow.setOnClickListener {
                // The listener hears the state from before the toggle, so true means the tree was
                // folded and is now opening.
                val wasCollapsed = collapsed
                collapsed = !collapsed
                onExpansionChanged?.invoke(wasCollapsed)
            }
            row.setOnClickListener { onSelectAll?.invoke() }
            return
        }
        // Minus one for the All Folders row; the listeners receive the same shifted index.
        val index = holder.adapterPosition - 1
        val item = items[index]
        // Without a resolver, every folder shows unticked.
        val state = stateResolver?.invoke(item)
        check.isChecked = state?.state?.isSelected() == true
        // The indent grows by 20 dp per level: a folder at level 2 starts at 56 dp.
        row.setPadding((16 + 20 * item.level).dp, 10.dp, 8.dp, 10.dp)
        val chosen = state?.selectedChildren?.size ?: 0
        check.text = item.node.name
        TextStyle.Subhead1.spec().applyTo(check, ThemeColors.textPrimary())
        // Shown only once at least one subfolder is chosen, for example "2 of 5 subfolders
        // chosen".
        if (chosen > 0) text(texts, "$chosen of ${item.children.size} subfolders chosen", TextStyle.Caption1.spec(), ThemeColors.textSecondary())
        // Folders that hold none of the summary's items can't be chosen themselves.
        row.alpha = if (item.node.id in presetNames || item.hasChildren) 1f else 0.4f
        // A folder with no children gets no arrow and no toggle listener. onBind cleared the
        // arrow's listener, so a recycled one can't fire.
        arrow.text = if (!item.hasChildren) "" else if (item.isExpanded) "\u25be" else "\u25b8"
        if (item.hasChildren) arrow.setOnClickListener { onSectionToggle?.invoke(item, holder.adapterPosition - 1) }
        row.setOnClickListener { onItemClick?.invoke(item, holder.adapterPosition - 1) }
    }

    /**
     * Adds a styled line to the text column. Null or empty text is skipped, so an absent value
     * takes no space.
     */
    private fun text(parent: LinearLayout, text: CharSequence?, style: jd.TextStyleSpec, color: Int) {
        if (text.isNullOrEmpty()) return
        val view = TextView(context)
        view.text = text
        style.applyTo(view, color)
        parent.addView(view)
    }

    // The item summary's list

    fun setGroups(groups: ArrayList<SummaryGroup>) {
        // Stores the groups only; the rows appear after the next redraw.
        this.groups = groups
    }

    fun setNodes(nodes: List<Node>) {
        this.nodes = nodes
    }

    fun getNodes(): List<Node> = nodes

    /** Shows the check boxes while selecting, ticked for [selected]; only [position] is redrawn when given. */
    fun updateSelection(isSelectionMode: Boolean, selected: Set<Node>, position: Int? = null) {
        this.isSelectionMode = isSelectionMode
        selectedIds = selected.map { it.id }.toSet()
        // Given a position, only that row is redrawn; otherwise every row is.
        if (position != null) notifyItemChanged(position) else notifyDataSetChanged()
    }

    fun setOnFolderPathTap(listener: (View, SpannableStringBuilder) -> Unit) {
        onFolderPathTap = listener
    }

    fun setOnNodeSelect(listener: (NodeItem, Int) -> Unit) {
        onNodeSelect = listener
    }

    fun setOnNodeOptions(listener: (NodeItem, ImageView) -> Unit) {
        onNodeOptions = listener
    }

    fun setOnNodeOpen(listener: (NodeEntity, Node) -> Unit) {
        onNodeOpen = listener
    }

    // The filter screen's folder tree

    fun setItems(items: List<SummaryListItem>) {
        this.items = items
    }

    fun setPresetNames(names: List<String>) {
        presetNames = names
    }

    fun setSelectionState(state: ItemSummaryState) {
        selectionState = state
    }

    fun setOnItemClick(listener: (SummaryListItem, Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnExpansionChanged(listener: (Boolean) -> Unit) {
        onExpansionChanged = listener
    }

    fun setOnSelectAll(listener: () -> Unit) {
        onSelectAll = listener
    }

    fun setOnSectionToggle(listener: (SummaryListItem, Int) -> Unit) {
        onSectionToggle = listener
    }

    fun setStateResolver(resolver: (SummaryListItem) -> SelectionResult) {
        stateResolver = resolver
    }
}
