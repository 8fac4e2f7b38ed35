/*
 * Binds alert-attribute rows from a fixed list. Each bind sets the name, an optional detail line,
 * dimming and click handling. Item and tip taps go to listeners set after construction.
 */
package zf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.features.tabs.item.activity.alert.SetAlertActivity.NotifiableAttribute
import java.text.DateFormat

/**
 * The rows of SetAlertActivity: what an alert can be set on. A disabled row is dimmed and can't be
 * chosen; a row with a tip shows a "?" that explains why.
 */
class AlertAdapter(
    private val items: ArrayList<NotifiableAttribute>,
    private val isSingle: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onTipClick: ((View, NotifiableAttribute) -> Unit)? = null
    private var onItemClick: ((NotifiableAttribute) -> Unit)? = null

    fun setOnTipClickListener(listener: (View, NotifiableAttribute) -> Unit) {
        onTipClick = listener
    }

    fun setOnAlertItemClickListener(listener: (NotifiableAttribute) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    /**
     * The holder adds no fields, so each bind looks up the row's views again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.set_alert_row, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.alertRowName)!!.text = item.name
        // An alert already set takes precedence; a date shows only in single mode. Example: single
        // mode with a date but no alert set shows the formatted date.
        val detail = when {
            item.anyCAVHasDateAlert -> view.context.getString(R.string.newer_items_alert_set)
            isSingle && item.date != null -> DateFormat.getDateInstance().format(item.date!!)
            else -> null
        }
        view.findViewById<TextView>(R.id.alertRowDetail)!!.apply {
            text = detail
            // A row without a detail hides that line rather than leaving it blank.
            visibility = if (detail == null) View.GONE else View.VISIBLE
        }
        view.alpha = if (item.isEnabled) 1f else 0.5f
        // A disabled row gets a null listener, which clears any listener left from a recycled row.
        view.setOnClickListener(if (item.isEnabled) View.OnClickListener { onItemClick?.invoke(item) } else null)
        view.findViewById<View>(R.id.alertRowTip)!!.apply {
            visibility = if (item.tipText == null) View.GONE else View.VISIBLE
            // The listener is always attached, but the tip is hidden when there is no tip text.
            setOnClickListener { onTipClick?.invoke(it, item) }
        }
    }
}
