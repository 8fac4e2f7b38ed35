/*
 * Stores a created QR label under its index, marks that index as labelled, then reloads the items.
 */
package com.norretec.mythings.features.itemgroupdetails

import kotlin.jvm.functions.Function1
import labels.QrLabelStruct

internal class LabelStoredCallback(
  private val activity: ItemGroupSummaryActivity,
  private val index: Int
) : Function1<QrLabelStruct, Unit> {

  override fun invoke(qrLabelStruct: QrLabelStruct) {
    activity.qrLabelStructs.put(index, qrLabelStruct)
    activity.updateLabelState(true, index)
    // The reload runs after the struct and label state are set, so reloaded rows can see them.
    activity.reloadItems()
  }
}
