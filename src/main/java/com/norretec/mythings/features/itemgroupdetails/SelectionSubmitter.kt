/*
 * Submits a chosen label selection, stored under this submitter's index through
 * LabelStoredCallback.
 */
package com.norretec.mythings.features.itemgroupdetails

import kotlin.jvm.functions.Function3
import labels.LabelFormat

internal class SelectionSubmitter(
  private val activity: ItemGroupSummaryActivity,
  private val index: Int
) : Function3<String?, String?, LabelFormat?, Unit> {

  override fun invoke(p1: String?, p2: String?, p3: LabelFormat?) {
    // The LabelFormat argument is not passed on.
    activity.submitLabel(p1, p2, LabelStoredCallback(activity, index))
  }
}
