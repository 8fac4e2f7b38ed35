/*
 * Builds a search view in code, with a text input over a result list. All nodes are loaded once on
 * a background thread, narrowed to folders when asked. After that, every text change filters the
 * loaded list by name on the main thread. Until the load ends, typing finds nothing.
 */
package notifications

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.db.local.entity.NodeEntity

/**
 * The move screen's search: the folders whose name holds the text typed (with items too unless
 * the screen searches for a destination, extra IsFromSelectMoveItemScreen). Choosing one closes
 * the search.
 */
class NotificationsFragment : Fragment() {
    /**
     * Holds every loaded node; it is written only on the main thread, inside runOnUiThread.
     */
    private var nodes: List<NodeEntity> = emptyList()
    /**
     * Holds the rows now on screen, in the same order as the names given to the adapter.
     */
    private var shown: List<NodeEntity> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val foldersOnly = arguments?.getBoolean("IsFromSelectMoveItemScreen") ?: false
        val input = EditText(context).apply {
            id = R.id.moveSearchInput
            setHint(R.string.newer_items_search_folders)
            inputType = InputType.TYPE_CLASS_TEXT
        }
        val results = ListView(context).apply { id = R.id.moveSearchResults }
        fun filter() {
            val text = input.text.toString().trim()
            // Blank text shows nothing rather than everything. Matching ignores case and any
            // spaces around the text, so "gar" finds "Garage".
            shown = if (text.isEmpty()) emptyList() else nodes.filter { it.name.orEmpty().contains(text, ignoreCase = true) }
            results.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, shown.map { it.name })
        }
        input.doAfterTextChanged { filter() }
        // A tap closes the search whichever row was hit; the chosen node is not passed on from
        // here.
        results.setOnItemClickListener { _, _, _, _ -> activity?.onBackPressed() }
        Thread {
            // The whole node list is read off the main thread, and the folder filter runs there
            // too.
            val all = dj.NodeRepository.allNodes().filter { !foldersOnly || !it.isLeafItem() }
            // The results are applied on the main thread, and they are dropped if the fragment has
            // lost its activity by then.
            activity?.runOnUiThread {
                nodes = all
                filter()
            }
        }.start()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(input)
            addView(results)
        }
    }
}
