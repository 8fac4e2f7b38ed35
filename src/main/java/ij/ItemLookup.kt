/*
 * A group counts as empty when its list of item ids holds none.
 */
package ij

import gj.ItemGroup

object ItemLookup {
    /** Whether the group has no items (yet). */
    fun isEmptyGroup(group: ItemGroup) = group.itemIds.isEmpty()
}
