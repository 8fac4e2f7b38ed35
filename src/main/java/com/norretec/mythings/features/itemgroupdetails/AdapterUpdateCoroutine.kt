/*
 * Rebuilds the summary screen after its entries change. Rows are built by ArrayLoadCoroutine in
 * the activity's coroutine context, then given to the adapter with the entries. The empty view is
 * toggled, first-load handling runs once, and the title, totals, actions and selection are
 * refreshed.
 */
package com.norretec.mythings.features.itemgroupdetails

import itemgroups.ItemGroupEntry
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.withContext
import views.setVisible

internal class AdapterUpdateCoroutine(
  private val activityRef: WeakReference<ItemGroupSummaryActivity>,
  private val activity: ItemGroupSummaryActivity,
  private val items: List<ItemGroupEntry>?
) {

  suspend fun run() {
    val act = activityRef.get() ?: return
    val accessories = withContext(act.coroutineContext) {
      ArrayLoadCoroutine(activity, items).load()
    }
    act.summaryAdapter?.setRows(ArrayList(accessories))
    act.summaryAdapter?.setEntries(items ?: emptyList())
    act.summaryAdapter?.notifyDataSetChanged()
    // Until the entry list is initialized, the empty and list views are left as they are.
    if (activity.isListInitialized) {
      val hasNoItems = activity.groupEntries.isEmpty()
      act.binding.emptyView.root.setVisible(activity.groupEntries.isEmpty())
      act.binding.emptyView.titleText.text = "No Items"
      act.binding.summaryListRecyclerView.setVisible(!hasNoItems)
    }
    // The flag is cleared after handleFirstLoad, so later updates skip it.
    if (act.isFirstLoad) {
      act.handleFirstLoad()
      act.isFirstLoad = false
    }
    act.updateTitle()
    act.updateTotals()
    act.updateActions()
    act.invalidateSelection()
  }
}
