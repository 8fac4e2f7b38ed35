/*
 * Lists the stock of each item. The view is returned at once with an empty list. A background
 * thread reads every node, turns each item into a text row and hands the rows to the list on the
 * UI thread.
 */
package stocklevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R

/** The stock of every item, lowest first; an item with none left is marked out of stock. */
class StockLevelFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = ListView(context).apply { id = R.id.stockLevelList }
        // If the fragment has lost its activity by the time the read ends, activity is null and
        // the list stays empty.
        Thread {
            // Only leaf items count, and negative quantities are dropped. Sorting ascending puts
            // 0, 2, 9 in that order, so out-of-stock rows come first.
            val items = dj.NodeRepository.allNodes().filter { it.isLeafItem() && it.quantity >= 0 }.sortedBy { it.quantity }
            val rows = items.map {
                if (it.quantity == 0L) context.getString(R.string.newer_items_out_of_stock, it.name)
                else context.getString(R.string.newer_items_stock_row, it.name, it.quantity)
            }.ifEmpty { listOf(context.getString(R.string.newer_items_no_items)) }
            activity?.runOnUiThread { list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, rows) }
        }.start()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                setText(R.string.newer_items_stock_levels)
                textSize = 18f
                setTextColor(resources.getColor(R.color.newer_items_text, null))
                setPadding(32, 32, 32, 16)
            })
            addView(list)
        }
    }

    companion object {
        fun newInstance() = StockLevelFragment()
    }
}
