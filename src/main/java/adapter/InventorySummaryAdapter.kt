/*
 * Position 0 is always the header, and position n shows rows[n-1]. The setters other than setRows
 * only store their values, and those values appear once setRows redraws and rebinds the header.
 * Folder rows are plain headings that take no taps. Item rows show quantity and value and pass
 * taps to the row listener.
 */
package adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import options.InventoryViewOptions
import rows.RowItem
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * The inventory summary list: a header with the title, the totals and the filter and sort buttons,
 * then the items (under their folder's name when grouped by folder). While searching, the header
 * shows how many items match.
 */
class InventorySummaryAdapter(private val activity: Activity, private val isFromLowStock: Boolean, private val scope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var title = ""
    /**
     * Total quantity per unit name. The header formats it as whole numbers: {pcs: 12, kg: 3.5}
     * prints as "12 pcs, 4 kg".
     */
    private var totalsByUnit: Map<String, BigDecimal> = emptyMap()
    private var totalValue: BigDecimal = BigDecimal.ZERO
    private var viewOptions: InventoryViewOptions? = null
    private var searchActive = false
    private var searchText = ""
    private var rows: List<RowItem> = emptyList()
    private var onExpandedChanged: ((List<String>, List<String>) -> Unit)? = null
    private var onFilterClick: (() -> Unit)? = null
    private var onSortClick: ((View) -> Unit)? = null
    private var onRowClick: ((RowItem) -> Unit)? = null

    /**
     * These setters don't redraw; the header picks up their values at the next setRows.
     */
    fun setTitle(title: String) { this.title = title }
    fun setTotalsByUnit(totals: Map<String, BigDecimal>) { totalsByUnit = totals }
    fun setTotalValue(value: BigDecimal) { totalValue = value }
    fun setViewOptions(options: InventoryViewOptions) { viewOptions = options }
    fun setSearchActive(active: Boolean) { searchActive = active }
    fun setSearchText(text: String) { searchText = text }

    fun setRows(rows: ArrayList<RowItem>) {
        this.rows = rows
        // A full redraw, which also rebinds the header with the latest title, totals and search
        // state.
        notifyDataSetChanged()
    }

    /** Told the open item groups and similar-item sets; the older data has neither to open. */
    fun setOnExpandedChanged(listener: (List<String>, List<String>) -> Unit) { onExpandedChanged = listener }
    fun setOnFilterClick(listener: () -> Unit) { onFilterClick = listener }
    fun setOnSortClick(listener: (View) -> Unit) { onSortClick = listener }
    fun setOnRowClick(listener: (RowItem) -> Unit) { onRowClick = listener }

    /**
     * One extra position for the header, so an empty list still shows it.
     */
    override fun getItemCount(): Int = rows.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == HEADER) R.layout.inventory_summary_header else R.layout.transaction_list_row
        return object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position == 0) return bindHeader(view)
        // Shifted down by one to skip the header.
        val row = rows[position - 1]
        val node = row.content.node
        val name = view.requireViewById<TextView>(R.id.nodeNameTextView)
        val summary = view.requireViewById<TextView>(R.id.summaryTextView)
        val details = view.requireViewById<TextView>(R.id.detailsTextView)
        // A folder row is a heading: its path, or the top-level label when the path is null, with
        // no summary, no details and no tap.
        if (row.type == RowItem.Type.Folder) {
            name.text = node.parentPath ?: activity.getString(R.string.inventory_top_level)
            name.setTextColor(ContextCompat.getColor(activity, R.color.report_subtitle))
            summary.visibility = View.GONE
            details.visibility = View.GONE
            // Holders are recycled from item rows, so a leftover click listener has to be cleared
            // here.
            view.setOnClickListener(null)
            return
        }
        name.text = node.name
        name.setTextColor(ContextCompat.getColor(activity, R.color.report_text))
        summary.visibility = View.VISIBLE
        // Made visible again, because a recycled folder holder hid them.
        details.visibility = View.VISIBLE
        // The value is price times quantity only when both are positive, otherwise zero. The price
        // goes through its string form to keep its decimal digits: 2.5 × 4 gives 10.0.
        val value = if (node.quantity > 0 && node.price > 0) BigDecimal(node.price.toString()) * BigDecimal.valueOf(node.quantity) else BigDecimal.ZERO
        // A negative quantity prints as 0.
        summary.text = activity.getString(R.string.inventory_item_line, if (node.quantity < 0) 0 else node.quantity, money(value))
        details.text = node.parentPath ?: activity.getString(R.string.inventory_top_level)
        view.setOnClickListener { onRowClick?.invoke(row) }
    }

    private fun bindHeader(view: View) {
        view.requireViewById<TextView>(R.id.summaryTitleTextView).text = title
        val quantity = totalsByUnit.entries.joinToString(", ") { "${NumberFormat.getIntegerInstance().format(it.value)} ${it.key}" }
        // While searching, the totals give way to a count of item rows (folder headings excluded)
        // together with the search text.
        view.requireViewById<TextView>(R.id.summaryTotalsTextView).text = if (searchActive) {
            activity.getString(R.string.inventory_search_count, rows.count { it.type == RowItem.Type.Item }, searchText)
        } else {
            // With no units the line reads "0 units"; the value always has two decimals.
            activity.getString(R.string.inventory_totals, quantity.ifEmpty { "0 units" }, money(totalValue))
        }
        view.requireViewById<TextView>(R.id.summaryFilterButton).setOnClickListener { onFilterClick?.invoke() }
        view.requireViewById<TextView>(R.id.summarySortButton).setOnClickListener { onSortClick?.invoke(it) }
        view.requireViewById<TextView>(R.id.summaryTitleTextView).setTypeface(null, Typeface.BOLD)
    }

    /**
     * Uses the locale's grouping with exactly two decimals: 1234.5 prints as 1,234.50 in an
     * English locale.
     */
    private fun money(value: BigDecimal) = NumberFormat.getNumberInstance().apply { minimumFractionDigits = 2; maximumFractionDigits = 2 }.format(value)

    companion object {
        private const val HEADER = 0
        private const val ROW = 1
    }
}
