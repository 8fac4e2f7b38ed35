/*
 * Passes a template lookup by name and format to the activity's resolveTemplate.
 */
package com.norretec.mythings.features.itemgroupdetails

import kotlin.jvm.functions.Function2
import labels.LabelFormat
import templates.LabelTemplate

internal class TitleResolver(
  private val activity: ItemGroupSummaryActivity
) : Function2<String?, LabelFormat?, LabelTemplate?> {

  override fun invoke(p1: String?, p2: LabelFormat?): LabelTemplate? {
    // Null arguments are passed through unchanged.
    return activity.resolveTemplate(p1, p2)
  }
}
