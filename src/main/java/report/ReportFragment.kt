/*
 * Builds a recycler list whose row types are the header types, only while the header is visible,
 * followed by the section types. Creating and binding rows is left to the two listeners. The
 * header's picked state and the picked items live here, and every change calls refresh, which
 * redraws the whole list on the view's next turn. Setters that only store values do not redraw, so
 * call them before the view is made or follow them with a call that refreshes.
 */
package report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.features.itemsummary.ItemSummaryState

/**
 * The list of a report's filter screen: a header row for each of the visible types (the "all" row),
 * then one row for each section type (the options). The screen makes and fills each row's holder;
 * the fragment keeps the header's state and the items picked in the list.
 */
class ReportFragment : Fragment() {
    /**
     * Gets the holder and its position; the position counts header rows too, e.g. with one header
     * type visible, position 1 is the first section row.
     */
    var bindViewHolderListener: ((RecyclerView.ViewHolder, Int) -> Unit)? = null
    /**
     * Must be set before the list creates rows, since it is invoked with !! and throws when
     * absent.
     */
    var createViewHolderListener: ((ViewGroup, Int) -> RecyclerView.ViewHolder)? = null
    var onSelectionCleared: (() -> Unit)? = null

    private var headerVisible = true
    private var headerTypes: List<Int> = emptyList()
    private var sectionTypes: List<Int> = emptyList()
    private var headerState = ItemSummaryState.Selected
    /**
     * setSelected keeps the caller's list itself, so the caller's later edits to it show here.
     */
    private var selected: ArrayList<Any> = arrayListOf()
    private var recyclerView: RecyclerView? = null

    fun setHeaderVisible(visible: Boolean) {
        headerVisible = visible
    }

    fun setVisibleTypes(types: List<Int>) {
        headerTypes = types
    }

    fun setListLimits(types: List<Int>) {
        sectionTypes = types
    }

    fun setSelected(items: ArrayList<Any>) {
        selected = items
    }

    fun setHeaderSelected(state: ItemSummaryState) {
        headerState = state
    }

    fun getHeaderState(): ItemSummaryState = headerState

    /** The items picked in the list. */
    fun list(): List<Any> = selected

    /** Whether entries that came in by import are reported: the app imports none, so nothing is hidden. */
    fun isImportEnabled(): Boolean = true

    fun setHeaderSelection(selected: Boolean) {
        headerState = if (selected) ItemSummaryState.Selected else ItemSummaryState.Unselected
        refresh()
    }

    /** Drops the items picked in the list, then runs [done]. */
    fun clearSelected(done: () -> Unit) {
        // A new empty list is assigned rather than clearing the old one, so a list handed in
        // through setSelected keeps its items.
        selected = arrayListOf()
        refresh()
        done()
    }

    /** Back to the start: the header picked and nothing else. */
    fun resetSelected(done: () -> Unit) {
        headerState = ItemSummaryState.Selected
        selected = arrayListOf()
        refresh()
        done()
    }

    /** The header is no longer picked (an option narrows the list now). */
    fun clearSelection() {
        headerState = ItemSummaryState.Unselected
        refresh()
        // Listeners hear of the change only after the redraw has been queued.
        onSelectionCleared?.invoke()
    }

    /**
     * Read anew on every adapter call, e.g. header types [0] and section types [1, 1] give the
     * three rows [0, 1, 1], or two rows when the header is hidden.
     */
    private fun rowTypes(): List<Int> = (if (headerVisible) headerTypes else emptyList()) + sectionTypes

    private fun refresh() {
        // Posted so the redraw runs on the view's queue; before the view exists or after it is
        // gone, nothing happens.
        recyclerView?.post { recyclerView?.adapter?.notifyDataSetChanged() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = rowTypes().size
            override fun getItemViewType(position: Int): Int = rowTypes()[position]
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                createViewHolderListener!!.invoke(parent, viewType)

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                bindViewHolderListener?.invoke(holder, position)
            }
        }
        recyclerView = list
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that refresh stops reaching a view that is no longer shown.
        recyclerView = null
    }
}
