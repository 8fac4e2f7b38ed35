/*
 * Renames the item group and marks the screen as having unsaved changes, but only when the name
 * actually differs.
 */
package com.norretec.mythings.features.itemgroupdetails

import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

internal class GroupRenameHandler(
  private val activityRef: WeakReference<ItemGroupSummaryActivity>
) : Function1<String, Unit> {

  override fun invoke(name: String) {
    val act = activityRef.get()
    val current = act?.itemGroup?.info?.name
    // For example, if the current name is "Tools" and "Tools" is passed again, nothing changes.
    if (name != current) {
      act?.itemGroup?.info?.name = name
      act?.hasPendingChanges = true
      act?.refreshHeader()
    }
  }
}
