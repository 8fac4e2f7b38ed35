/*
 * Holds the filter screen's folder and sort state as one global object, with a second set of
 * properties that read and write the same fields. Several setters keep fields in step: folders
 * sets presetNames, sortConfig sets sortOptions and isSortEnabled, and setting either session
 * callback points onApply at applyToSession.
 */
package filters

import com.norretec.mythings.features.itemsummary.FolderFilterState
import com.norretec.mythings.features.itemsummary.ItemSummaryState
import entity.NodeEntity
import sort.SortConfig
import sorting.SortOptions
import state.PersistedState
import xf.ItemSort

/**
 * What the filter screen shows and edits: the folders that may be chosen ([presetNames], their
 * ids), the chosen ones, whether all folders are chosen, and the sort; [onApply] hears the result.
 * The screen that opens the filters fills it first, under the names of grouping.SummaryFilterSession.
 */
object SummaryFiltersStore {
    var selectedNames = ArrayList<String>()
    var selectionState = ItemSummaryState.Unselected
    var persistedState = PersistedState(false, ArrayList())
    var presetNames: List<String> = emptyList()
    var sortOptions: SortOptions? = null
    var isSortEnabled = false
    var onApply: ((List<String>, Boolean, ItemSort.SortOption) -> Unit)? = null
    var onReset: (() -> Unit)? = null

    fun updateSelectedNames(names: ArrayList<String>) {
        selectedNames = names
    }

    /**
     * onApply is nulled before the session callbacks, whose setters leave onApply alone when they
     * are given null.
     */
    fun reset() {
        selectedNames = ArrayList()
        selectionState = ItemSummaryState.Unselected
        persistedState = PersistedState(false, ArrayList())
        presetNames = emptyList()
        sortOptions = null
        isSortEnabled = false
        onApply = null
        onReset = null
        isManualSortAvailable = false
        onFolderFilterChange = null
        onSortChange = null
    }

    // The same state under the names the item summary fills it with.

    var selectedParentIds: ArrayList<String>
        get() = selectedNames
        set(value) {
            // This aliases selectedNames, so both names share the same list.
            selectedNames = value
        }

    /** The folders that may be chosen. */
    var folders: List<NodeEntity> = emptyList()
        set(value) {
            field = value
            // The names that may be chosen are node ids, not display names.
            presetNames = value.map { it.id }
        }

    /** The filter in force, which Reset compares against. */
    var folderFilter: FolderFilter
        get() = FolderFilter(persistedState.allSelected, persistedState.names)
        set(value) {
            persistedState = PersistedState(value.isAllFolders, value.ids)
        }

    var sortConfig: SortConfig? = null
        set(value) {
            field = value
            // A null config clears both the sort options and the sort switch.
            sortOptions = value?.let { SortOptions.of(it.itemsSort.option) }
            isSortEnabled = value != null
        }

    var isManualSortAvailable = false

    var folderFilterState: FolderFilterState
        get() = selectionState
        set(value) {
            selectionState = value
        }

    var onFolderFilterChange: ((ArrayList<String>, Boolean) -> Unit)? = null
        set(value) {
            field = value
            // This replaces any onApply set earlier; an onApply set later replaces applyToSession
            // in turn.
            if (value != null) onApply = ::applyToSession
        }

    var onSortChange: ((SortConfig.Option) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) onApply = ::applyToSession
        }

    private fun applyToSession(names: List<String>, allFolders: Boolean, sort: ItemSort.SortOption) {
        // Copies the names into a new list before handing them on. Each Apply calls both session
        // callbacks, even when only one of the values changed.
        onFolderFilterChange?.invoke(ArrayList(names), allFolders)
        onSortChange?.invoke(sort.toOption())
    }
}
