package com.norretec.mythings.features.itemgroupdetails

import xf.ItemSort

/** Applies the chosen node filter and sort option, then reloads the items. */
internal class FilterApplyCallback(
    private val activity: ItemGroupSummaryActivity,
) : (List<String>, Boolean, ItemSort.SortOption) -> Unit {

    override fun invoke(nodeIDs: List<String>, showAll: Boolean, sortOption: ItemSort.SortOption) {
        // Copied so later changes to the caller's list leave the stored filter unchanged.
        activity.setMTagFilter(ArrayList(nodeIDs))
        activity.setMShowAll(showAll)
        activity.setMSortOption(sortOption)
        activity.setMFiltersApplied(true)
        // Reload only after every filter field is set.
        activity.reloadItems()
    }
}
