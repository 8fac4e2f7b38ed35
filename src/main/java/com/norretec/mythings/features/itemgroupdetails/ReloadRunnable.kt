/*
 * Posts to the main handler to clear the pending-changes flag and then call onChangesSaved.
 */
package com.norretec.mythings.features.itemgroupdetails

import kotlin.jvm.functions.Function0
import util.mainHandler

internal class ReloadRunnable(
  private val activity: ItemGroupSummaryActivity
) : Function0<Unit> {

  override fun invoke() {
    mainHandler().post {
      // The flag is cleared first, so onChangesSaved sees no pending changes.
      activity.hasPendingChanges = false
      activity.onChangesSaved()
    }
  }
}
