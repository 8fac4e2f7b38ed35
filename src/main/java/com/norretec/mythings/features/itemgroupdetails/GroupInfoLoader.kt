/*
 * Opens the item editor for the group's first entry and routes the edited item back through
 * ItemUpdateCallback.
 */
package com.norretec.mythings.features.itemgroupdetails

import itemgroups.ItemGroupEntry
import kotlin.jvm.functions.Function0
import util.showItemEditor

internal class GroupInfoLoader(
  private val activity: ItemGroupSummaryActivity
) : Function0<Unit> {

  override fun invoke() {
    // If there are no entries, the editor gets a null item id.
    val m: ItemGroupEntry? = activity.groupEntries.firstOrNull()
    showItemEditor(activity, m?.itemId, ItemUpdateCallback(activity))
  }
}
