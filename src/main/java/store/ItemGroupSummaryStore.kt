/*
 * Keeps one screen's group and folder ids in process-wide fields that only the setters and reset
 * write.
 */
package store

import data.ItemGroupSpec

/** The item group a group summary screen is opened for, and the folders it is looked for in. */
object ItemGroupSummaryStore {
    var itemGroup: ItemGroupSpec? = null
        private set
    var parentIds: ArrayList<String> = arrayListOf()
        private set

    fun reset() {
        itemGroup = null
        // A fresh list replaces the old one instead of clearing it. setParentIds keeps the
        // caller's own list, not a copy.
        parentIds = arrayListOf()
    }

    fun setItemGroup(group: ItemGroupSpec?) {
        itemGroup = group
    }

    fun setParentIds(ids: ArrayList<String>) {
        parentIds = ids
    }
}
