package com.norretec.mythings.features.itemgroupdetails

import itemgroups.ItemGroupEntry
import itemgroups.copyEntry
import java.util.ArrayList
import models.SummaryRow

internal class ArrayLoadCoroutine(
  private val activity: ItemGroupSummaryActivity,
  private val items: List<ItemGroupEntry>?
) {

  /**
   * Null or empty items set primaryEntry to null; buildRows still receives them.
   */
  suspend fun load(): ArrayList<SummaryRow> {
    // A copy of the first entry is kept before the rows are built.
    activity.primaryEntry = items?.firstOrNull()?.let { copyEntry(it) }
    return activity.buildRows(items)
  }
}
