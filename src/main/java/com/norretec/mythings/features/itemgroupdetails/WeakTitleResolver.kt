/*
 * Looks up a label template through a weakly held activity, so the activity can still be
 * collected.
 */
package com.norretec.mythings.features.itemgroupdetails

import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function2
import labels.LabelFormat
import templates.LabelTemplate

internal class WeakTitleResolver(
  private val activityRef: WeakReference<ItemGroupSummaryActivity>
) : Function2<String?, LabelFormat?, LabelTemplate?> {

  override fun invoke(p1: String?, p2: LabelFormat?): LabelTemplate? {
    // Returns null, with no lookup, once the activity has been collected.
    val act = activityRef.get() ?: return null
    return act.resolveTemplate(p1, p2)
  }
}
