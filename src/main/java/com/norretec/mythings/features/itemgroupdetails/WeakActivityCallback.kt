package com.norretec.mythings.features.itemgroupdetails

import gj.ItemGroup
import java.lang.ref.WeakReference

/** Receives an [ItemGroup] and applies it to the activity if it is still alive. */
internal class WeakActivityCallback(
    private val activityRef: WeakReference<ItemGroupSummaryActivity>,
) : (gj.ItemGroup) -> Unit {
    override fun invoke(itemGroup: gj.ItemGroup) {
        // If the activity has already been garbage collected, the item group is silently dropped.
        activityRef.get()?.applyItemGroup(itemGroup)
    }
}
