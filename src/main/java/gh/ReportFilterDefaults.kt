/*
 * Converts between the inventory summary's view options and the report filter screen's
 * ReportFilter. currentFilter reads the options held in InventoryFilterStore, and the apply
 * callback maps the picked ids back to folders through the list stored here. That list must be set
 * before a filter is applied, or picked ids find no folders.
 */
package gh

import data.NodeModelData
import filters.InventoryFilterStore
import kh.ReportFilter
import options.InventoryViewOptions

/**
 * The inventory filter screen's side of filters.InventoryFilterStore: the filter made of the summary's
 * options, and the apply callback that turns a filter back into options. The folder list the screen
 * loads is kept here, so that picked ids become folders again.
 */
object ReportFilterDefaults {
    /**
     * This must be filled by the screen before applying; ids that match nothing here are dropped.
     */
    var folders: List<NodeModelData> = emptyList()

    fun currentFilter(): ReportFilter {
        // With no options stored, the default filter is made, compact when opened from low stock.
        val options = InventoryFilterStore.viewOptions ?: return ReportFilter.create(isCompact())
        // All folders gives an empty id list rather than every id.
        return ReportFilter.of(options.isAllFolders, if (options.isAllFolders) emptyList() else options.selectedFolders.map { it.id })
    }

    /** The low stock list's filter is the compact one. */
    fun isCompact(): Boolean = InventoryFilterStore.isFromLowStockScreen

    fun onApplyCallback(): ((ReportFilter) -> Unit)? {
        // Null when either the apply action or the options are missing, so no callback runs.
        val apply = InventoryFilterStore.onApply ?: return null
        val options = InventoryFilterStore.viewOptions ?: return null
        return { filter ->
            val next = InventoryViewOptions.copyOf(options)
            val picked = folders.filter { it.id in filter.selectedIds }
            // An empty pick falls back to all folders. Ids [3] with no loaded folders give all.
            next.isAllFolders = filter.isAllSelected || picked.isEmpty()
            // When all folders are chosen and none are loaded, the previous selection is kept as
            // it was.
            next.selectedFolders = ArrayList(if (next.isAllFolders) folders.ifEmpty { options.selectedFolders } else picked)
            apply(next)
        }
    }
}
