/*
 * Works on the list it was given, in place. moveItem shifts a row by adjacent swaps, and the
 * remove icon reports the field and its current position to the listener. Neither of them notifies
 * the adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import customfield.CustomField
import java.util.Collections

/** The company's custom fields, in order: a long press drags a row, the remove icon removes it. */
class RemoveOrRearrangeCustomFieldsAdapter(val items: ArrayList<CustomField>) :
    RecyclerView.Adapter<RemoveOrRearrangeCustomFieldsAdapter.Row>() {
    /**
     * This is the remove icon's listener, set through setItemClickListener.
     */
    private var onRemove: ((CustomField, Int) -> Unit)? = null

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.customFieldName)!!
        val kind: TextView = view.findViewById<TextView>(R.id.customFieldKind)!!
        val remove: ImageView = view.findViewById<ImageView>(R.id.customFieldRemove)!!
    }

    fun setItemClickListener(listener: (CustomField, Int) -> Unit) {
        onRemove = listener
    }

    fun moveItem(from: Int, to: Int) {
        // Adjacent swaps move the row and shift the rows between by one place: moving 0 to 2 in
        // [A, B, C] gives [B, C, A].
        if (from < to) for (i in from until to) Collections.swap(items, i, i + 1)
        else for (i in from downTo to + 1) Collections.swap(items, i, i - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.custom_field_row, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(row: Row, position: Int) {
        val field = items[position]
        row.name.text = field.name
        row.kind.text = field.kind?.title
        row.remove.contentDescription = row.itemView.context.getString(R.string.remove_field, field.name)
        row.remove.setOnClickListener {
            // The position is read at tap time, so a row that has moved since binding reports its
            // current index. A row without a position gives NO_POSITION and is ignored.
            val at = row.adapterPosition
            if (at != RecyclerView.NO_POSITION) onRemove?.invoke(items[at], at)
        }
    }
}
