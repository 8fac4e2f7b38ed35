/*
 * Forwards a refresh event to the activity's refresh; the event's own data is not used.
 */
package com.norretec.mythings.features.itemgroupdetails

import events.RefreshEvent
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

internal class RefreshListener(
  private val activityRef: WeakReference<ItemGroupSummaryActivity>
) : Function1<RefreshEvent, Unit> {

  override fun invoke(p1: RefreshEvent) {
    // Refresh is skipped if the activity has been collected.
    val act = activityRef.get() ?: return
    act.refresh()
  }
}
