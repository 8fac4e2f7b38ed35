/*
 * Hides the activity's loader, but only while the activity still exists.
 */
package com.norretec.mythings.features.itemgroupdetails

import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function0

class DismissProgressAction(
    private val weakActivity: WeakReference<ItemGroupSummaryActivity>,
) : Function0<Unit> {

    override fun invoke() {
        val activity = weakActivity.get() ?: return
        activity.showLoader(false)
    }
}
