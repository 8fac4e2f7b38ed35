/*
 * Passes the item returned by the editor, which may be null, to the activity's onItemUpdated.
 */
package com.norretec.mythings.features.itemgroupdetails

import inventory.Item
import kotlin.jvm.functions.Function1

internal class ItemUpdateCallback(
  private val activity: ItemGroupSummaryActivity
) : Function1<Item?, Unit> {

  override fun invoke(p1: Item?) {
    activity.onItemUpdated(p1)
  }
}
