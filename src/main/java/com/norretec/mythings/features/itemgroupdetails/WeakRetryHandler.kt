/*
 * Resubmits a label response's two strings without a storage callback, so no label is stored.
 */
package com.norretec.mythings.features.itemgroupdetails

import org.json.JSONObject
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function3

internal class WeakRetryHandler(
  private val activityRef: WeakReference<ItemGroupSummaryActivity>
) : Function3<JSONObject?, String?, String?, Unit> {

  override fun invoke(p1: JSONObject?, p2: String?, p3: String?) {
    // Submission is skipped if the activity has been collected.
    val act = activityRef.get() ?: return
    act.submitLabel(p2, p3, null)
  }
}
