/*
 * Submits a label selection without a storage callback; neither the label state nor the items are
 * updated.
 */
package com.norretec.mythings.features.itemgroupdetails

import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function3
import labels.LabelFormat

internal class WeakSelectionSubmitter(
  private val activityRef: WeakReference<ItemGroupSummaryActivity>
) : Function3<String?, String?, LabelFormat?, Unit> {

  override fun invoke(p1: String?, p2: String?, p3: LabelFormat?) {
    // Submission is skipped if the activity has been collected; the format argument is not used.
    val act = activityRef.get() ?: return
    act.submitLabel(p1, p2, null)
  }
}
