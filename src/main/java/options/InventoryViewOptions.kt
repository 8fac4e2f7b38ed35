/*
 * Holds the inventory summary's folder filter, sort option and low stock flag. copyOf makes a
 * separate copy that a screen can edit, and hasFilterChanges then compares the copy with the
 * original.
 */
package options

import data.NodeModelData
import sorting.Sort

/** What the inventory summary shows: the folders (all, or those picked), the order, low stock only. */
class InventoryViewOptions private constructor(val isFromLowStock: Boolean) {
    var selectedFolders: ArrayList<NodeModelData> = arrayListOf()
    /** No folder was picked: every folder counts. */
    var isAllFolders: Boolean = true
    var sortOption: Sort.Option = Sort.Option()

    /** No filter narrows the list to folders (the low stock list keeps its own stock filter). */
    val isAllItems: Boolean
        get() = isAllFolders

    val isGroupedByFolder: Boolean
        get() = sortOption.mode == Sort.Mode.ByFolder

    /**
     * Only the folder filter counts, compared by ids in order. The same folders picked in another
     * order count as a change, but a new sort does not.
     */
    fun hasFilterChanges(other: InventoryViewOptions): Boolean =
        isAllFolders != other.isAllFolders || selectedFolders.map { it.id } != other.selectedFolders.map { it.id }

    companion object {
        fun create(isFromLowStock: Boolean) = InventoryViewOptions(isFromLowStock)

        /**
         * The folder list is copied into a new list, with the folders themselves shared. The sort
         * option is copied with copy(), so edits to the copy's list or sort leave the original
         * alone.
         */
        fun copyOf(options: InventoryViewOptions) = InventoryViewOptions(options.isFromLowStock).also {
            it.selectedFolders = ArrayList(options.selectedFolders)
            it.isAllFolders = options.isAllFolders
            it.sortOption = options.sortOption.copy()
        }
    }
}
