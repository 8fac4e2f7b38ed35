/*
 * A RecyclerView adapter that builds each row in code, a weighted title and a direction label, and
 * styles it from the SortMenuItem it binds. A tap on a row goes to the item's own toggleAction
 * with its adapter position. A tap on the selected row's direction label reports the flipped
 * SortOption to the listener from setOnSortSelected. updateItems only swaps the list, so the
 * caller has to notify the adapter for the rows to redraw.
 */
package sortlist

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dimens.dp
import sorting.SortMenuItem
import sorting.SortMenuItemType
import sorting.SortOptions
import theme.TextStyle
import theme.ThemeColors
import xf.ItemSort

/**
 * The filter screen's sort list: a header, then a row per field. A tap on a field chooses it; the
 * chosen field shows its direction, and a tap on that turns it round.
 */
class MarketingPopupViewBinding(private var items: List<SortMenuItem>) :
    RecyclerView.Adapter<MarketingPopupViewBinding.Row>() {

    class Row(root: View, val title: TextView, val direction: TextView) : RecyclerView.ViewHolder(root)

    private var onSortSelected: ((ItemSort.SortOption) -> Unit)? = null

    fun setOnSortSelected(listener: (ItemSort.SortOption) -> Unit) {
        onSortSelected = listener
    }

    fun updateItems(items: List<SortMenuItem>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val row = LinearLayout(parent.context)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(16.dp, 12.dp, 16.dp, 12.dp)
        // Explicit layout params make the row fill the list's width.
        row.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val title = TextView(parent.context)
        // Width 0 with weight 1 gives the title all the remaining space, which pushes the
        // direction label to the right end.
        row.addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val direction = TextView(parent.context)
        direction.setPadding(12.dp, 0, 0, 0)
        row.addView(direction)
        return Row(row, title, direction)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        val config = item.config
        if (item.type == SortMenuItemType.Header) {
            TextStyle.Caption1.spec().applyTo(holder.title, ThemeColors.textSecondary())
            // Clearing matters because a recycled holder may still carry an option row's listener.
            holder.itemView.setOnClickListener(null)
        } else {
            // Weight 700 for the selected field, 400 otherwise.
            TextStyle.Subhead1.spec(if (item.isSelected) 700 else 400)
                .applyTo(holder.title, if (item.isSelected) ThemeColors.accent() else ThemeColors.textPrimary())
            // adapterPosition is read at tap time, so it stays current after rows move; it is -1
            // if the row has been removed.
            holder.itemView.setOnClickListener { item.toggleAction?.invoke(holder.adapterPosition, item) }
        }
        // Only a selected row that has a config shows a direction, and header rows, which have no
        // sortField, never do.
        if (item.isSelected && config != null) {
            val ascending = config.getDirection() == SortOptions.Direction.Ascending
            // The arrow after each word points up for ascending and down for descending.
            holder.direction.text = if (ascending) "Ascending \u2191" else "Descending \u2193"
            TextStyle.Footnote.spec().applyTo(holder.direction, ThemeColors.accent())
            holder.direction.setOnClickListener {
                // Only the direction changes and the field stays, e.g. Price ascending becomes
                // Price descending.
                val turned = if (ascending) SortOptions.Direction.Descending else SortOptions.Direction.Ascending
                onSortSelected?.invoke(ItemSort.SortOption(config.getField(), turned))
            }
        } else {
            // Cleared because a recycled holder may have shown a direction before.
            holder.direction.text = ""
            holder.direction.setOnClickListener(null)
        }
    }
}
