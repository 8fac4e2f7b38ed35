/*
 * Takes a label response and submits its two strings as a label, stored at this handler's index.
 */
package com.norretec.mythings.features.itemgroupdetails

import org.json.JSONObject
import kotlin.jvm.functions.Function3

internal class ResponseHandler(
  private val activity: ItemGroupSummaryActivity,
  private val index: Int
) : Function3<JSONObject?, String?, String?, Unit> {

  override fun invoke(p1: JSONObject?, p2: String?, p3: String?) {
    // The JSON object is ignored; only the second and third arguments are used.
    activity.submitLabel(p2, p3, LabelStoredCallback(activity, index))
  }
}
