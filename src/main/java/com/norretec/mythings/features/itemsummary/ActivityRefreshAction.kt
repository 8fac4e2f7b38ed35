package com.norretec.mythings.features.itemsummary

import java.lang.ref.WeakReference

/** Opens the activity's item-group summary while the activity is still alive. */
internal class ActivityRefreshAction(
    private val savedActivity: WeakReference<ItemSummaryActivity>,
) : () -> Unit {

    override fun invoke() {
        // Does nothing once the activity has been garbage-collected.
        val activity = savedActivity.get() ?: return
        activity.openItemGroupSummaryFor()
    }
}
