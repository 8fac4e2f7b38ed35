/*
 * Holds a folder filter that can be edited: either every folder, or a list of folder ids, plus
 * whether subfolders are included. Two filters are equal when they pick the same set of ids, even
 * if the order or duplicates differ, and the name is ignored.
 */
package kh

/** The inventory summary's filter as its filter screen edits it: all folders, or the folders picked. */
class ReportFilter private constructor(
    val name: String,
    isAllSelected: Boolean,
    selectedIds: List<String>,
    includeSubfolders: Boolean
) {
    var isAllSelected = isAllSelected
        private set
    var selectedIds: List<String> = selectedIds
        private set
    var includeSubfolders = includeSubfolders
        private set

    fun setAllSelected(all: Boolean) {
        isAllSelected = all
    }

    fun setSelectedIds(ids: List<String>) {
        selectedIds = ids
    }

    fun setIncludeSubfolders(include: Boolean) {
        includeSubfolders = include
    }

    /** Picked folders count as one filter (the compact low-stock filter counts nothing else either). */
    fun countAppliedFilters(isCompact: Boolean): Int = if (!isAllSelected && selectedIds.isNotEmpty()) 1 else 0

    /**
     * The lists are compared as sets, so ["a","b"] equals ["b","a","a"]; hashCode uses the same
     * sets so the two stay consistent.
     */
    override fun equals(other: Any?) = other is ReportFilter && other.isAllSelected == isAllSelected &&
        other.selectedIds.toSet() == selectedIds.toSet() && other.includeSubfolders == includeSubfolders

    override fun hashCode() = listOf(isAllSelected, selectedIds.toSet(), includeSubfolders).hashCode()

    companion object {
        fun create(isCompact: Boolean) = ReportFilter("Folders", true, emptyList(), true)
        // The ids are copied into a new list, so later calls to setSelectedIds on one filter never
        // reach the other.
        fun copyOf(filter: ReportFilter) = ReportFilter(filter.name, filter.isAllSelected, ArrayList(filter.selectedIds), filter.includeSubfolders)
        // Filters built here always include subfolders.
        fun of(isAllSelected: Boolean, selectedIds: List<String>) = ReportFilter("Folders", isAllSelected, selectedIds, true)
    }
}
