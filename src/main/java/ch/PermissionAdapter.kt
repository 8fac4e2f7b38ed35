/*
 * Shows one row per permissible and, when setItems says more exist, one extra loading row at the
 * end. View type 0 inflates the permission row and type 1 is a plain text footer; which one is
 * used depends on whether the position falls inside items.
 */
package ch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import zg.TeamUser

/** The company's folders with the access the edited member has to each; a tap changes it. */
class PermissionAdapter(private val context: Context, private var items: List<TeamUser.Permissible>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onPermissibleClick: ((Int, View, TeamUser.Permissible) -> Unit)? = null
    private var hasMore = false

    fun setItems(items: List<TeamUser.Permissible>, hasMore: Boolean) {
        this.items = items
        this.hasMore = hasMore
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * With 5 items and hasMore, the count is 6 and position 5 is the footer.
     */
    override fun getItemCount(): Int = items.size + if (hasMore) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) LayoutInflater.from(context).inflate(R.layout.permission_row, parent, false)
        else TextView(context).apply { setPadding(48, 32, 48, 32); setText(R.string.transactions_loading_more) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading footer has nothing to bind.
        if (position >= items.size) return
        val item = items[position]
        holder.itemView.requireViewById<TextView>(R.id.folderNameTextView).text = item.name
        holder.itemView.requireViewById<TextView>(R.id.permissionTextView).text = item.permission.permissionName
        // The position is read when the row is tapped, not when it is bound, so it reflects rows
        // that have moved since.
        holder.itemView.setOnClickListener { view -> onPermissibleClick?.invoke(holder.adapterPosition, view, item) }
    }
}
