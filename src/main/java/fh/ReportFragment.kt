/*
 * Builds a RecyclerView whose first rows are the caller's header and section types, created and
 * bound by the caller's callbacks, followed by one checkbox per folder. The caller sets these
 * before the view is created. onCreateView then loads folders on a shared single-thread worker,
 * posts them to the main thread and also stores them in ReportFilterDefaults. selectedIds and
 * allSelected drive the checkboxes, and every change reaches the list through refresh(), which
 * posts a full redraw.
 */
package fh

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.features.itemsummary.ItemSummaryState
import data.NodeModelData
import gh.ReportFilterDefaults
import repository.defaultSelectedFolders
import java.util.concurrent.Executors

/**
 * The inventory filter screen's list: the screen's header and section rows, then the top-level
 * folders to pick from. [selectAllView] holds "all folders"; turning it on drops the picks.
 */
class ReportFragment : Fragment() {
    private var name = ""
    private var headerTypes: List<Int> = emptyList()
    private var sectionTypes: List<Int> = emptyList()
    private var onBindItem: ((RecyclerView.ViewHolder, Int) -> Unit)? = null
    private var onCreateItem: ((ViewGroup, Int) -> RecyclerView.ViewHolder)? = null
    private var onRefresh: (() -> Unit)? = null
    private var onFilterReset: (() -> Unit)? = null
    private var selectionEnabled = true
    private var folders: List<NodeModelData> = emptyList()
    private var list: RecyclerView? = null
    /**
     * Starts true; while it is true, every folder box is disabled.
     */
    private var allSelected = true

    /**
     * Changes when a box is ticked or unticked, and empties when all folders is chosen or the
     * folders reload.
     */
    var selectedIds: List<String> = emptyList()
        private set

    /** Subfolders are always reported with their folder. */
    val includeSubfolders: Boolean = true

    /** "All folders": setting it on drops the folders picked and reports a reset. */
    val selectAllView: View by lazy {
        // A View used as a switch: calling setSelected on it runs this override, which keeps
        // allSelected and the list in step.
        object : View(requireContext()) {
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)
                allSelected = selected
                if (selected) selectedIds = emptyList()
                refresh()
                // Runs on every set, whether on or off.
                onFilterReset?.invoke()
            }
        }.also { it.isSelected = allSelected }
    }

    fun setName(name: String) { this.name = name }
    /**
     * Only updates the flag; the boxes follow at the next redraw.
     */
    fun setSelectionState(state: ItemSummaryState) { allSelected = state.isSelected() }
    fun setSelectedIds(ids: ArrayList<String>) { selectedIds = ids }
    fun setHeaderViewTypes(types: List<Int>) { headerTypes = types }
    fun setSectionTypes(types: List<Int>) { sectionTypes = types }
    fun setOnBindItem(listener: (RecyclerView.ViewHolder, Int) -> Unit) { onBindItem = listener }
    fun setOnCreateItem(listener: (ViewGroup, Int) -> RecyclerView.ViewHolder) { onCreateItem = listener }
    fun setOnRefresh(listener: () -> Unit) { onRefresh = listener }
    fun setOnFilterReset(listener: () -> Unit) { onFilterReset = listener }

    /** While "all folders" is on, single folders can't be picked. */
    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
        refresh()
    }

    /** Loads the folders again, back to "all folders", then runs [done] on the main thread. */
    fun loadNodes(done: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        worker.execute {
            val loaded = NodeModelData.defaultSelectedFolders()
            main.post {
                folders = loaded
                ReportFilterDefaults.folders = loaded
                selectedIds = emptyList()
                // Only while attached, because creating selectAllView needs a context.
                if (isAdded) selectAllView.isSelected = true
                done()
            }
        }
    }

    private fun refresh() {
        // Posted to the list, so it runs after any current layout pass; it does nothing while the
        // view is gone.
        list?.post { list?.adapter?.notifyDataSetChanged() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recycler = RecyclerView(inflater.context)
        recycler.layoutManager = LinearLayoutManager(inflater.context)
        recycler.adapter = Rows(inflater.context)
        list = recycler
        val main = Handler(Looper.getMainLooper())
        worker.execute {
            val loaded = NodeModelData.defaultSelectedFolders()
            main.post {
                folders = loaded
                ReportFilterDefaults.folders = loaded
                refresh()
            }
        }
        return recycler
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that refresh skips a destroyed view.
        list = null
    }

    private inner class Rows(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Headers, then sections; recomputed on each read, so later setters take effect.
         */
        private val fixed get() = headerTypes + sectionTypes

        override fun getItemCount() = fixed.size + folders.size
        /**
         * Fixed rows keep their own types, and every folder row is FOLDER. With two headers and
         * one section, position 3 is the first folder.
         */
        override fun getItemViewType(position: Int) = if (position < fixed.size) fixed[position] else FOLDER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == FOLDER) object : RecyclerView.ViewHolder(CheckBox(context).apply { setPadding(32, 24, 32, 24) }) {}
            else onCreateItem!!.invoke(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Fixed rows get their absolute position, which is their index in headers followed by
            // sections.
            if (position < fixed.size) return onBindItem?.invoke(holder, position) ?: Unit
            val folder = folders[position - fixed.size]
            val box = holder.itemView as CheckBox
            box.text = folder.name
            box.isChecked = folder.id in selectedIds
            // A box works only while selection is on and all folders is off.
            box.isEnabled = selectionEnabled && !allSelected
            box.setOnClickListener {
                // The box has already toggled when the click listener runs, so isChecked is the
                // new state.
                selectedIds = if (box.isChecked) selectedIds + folder.id else selectedIds - folder.id
                onRefresh?.invoke()
            }
        }
    }

    private companion object {
        /**
         * A view type apart from the caller's types; a header or section type equal to it would be
         * built as a folder box.
         */
        const val FOLDER = 1000
        /**
         * Shared by all instances, so loads run one at a time, in the order they were started.
         */
        val worker = Executors.newSingleThreadExecutor()
    }
}
