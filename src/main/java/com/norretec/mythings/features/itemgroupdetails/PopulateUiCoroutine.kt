/*
 * Loads the group's entries in the activity's coroutine context, applies them to the activity,
 * then hides the loading view.
 */
package com.norretec.mythings.features.itemgroupdetails

import itemgroups.ItemGroup
import itemgroups.loadEntries
import java.lang.ref.WeakReference
import views.hide

internal class PopulateUiCoroutine(
  private val activityRef: WeakReference<ItemGroupSummaryActivity>,
  private val group: ItemGroup
) {

  suspend fun run() {
    // If the activity has been collected, nothing is loaded.
    val act = activityRef.get() ?: return
    val mList = loadEntries(group, act.coroutineContext)
    act.applyEntries(mList)
    act.loadingView.hide()
  }
}
