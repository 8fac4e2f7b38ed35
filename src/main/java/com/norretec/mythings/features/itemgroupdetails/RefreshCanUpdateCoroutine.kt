/*
 * Decides whether an item group may be updated: loads the label's nodes in the activity's
 * coroutine context, then stores the result, rebinds and refreshes the screen, with the refreshing
 * flag set around the work.
 */
package com.norretec.mythings.features.itemgroupdetails

import gj.Node
import gj.toSpec
import ij.isEditable
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal suspend fun refreshCanUpdate(
    activityRef: WeakReference<ItemGroupSummaryActivity>,
    variantLabel: String,
) {
    val activity = activityRef.get() ?: return
    activity.setMRefreshing(true)
    val items: List<Node> = withContext(activity.coroutineContext) {
        refreshCanUpdateItems(variantLabel)
    }
    // Updating is allowed only when every item's spec is editable.
    var canUpdate = true
    for (item in items) {
        val itemSpec = item.toSpec()
        val isEditable = itemSpec?.isEditable()
        // A null spec also blocks updating; an empty item list leaves canUpdate true.
        if (isEditable != true) {
            canUpdate = false
            break
        }
    }
    activity.setMCanUpdate(canUpdate)
    activity.bindItemGroup()
    activity.refreshList()
    activity.updateAddVariantVisibility()
    activity.setMRefreshing(false)
}
