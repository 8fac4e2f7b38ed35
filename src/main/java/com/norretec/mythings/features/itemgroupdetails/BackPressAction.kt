/*
 * Forwards a back press to the activity, and does nothing once the activity has been collected.
 */
package com.norretec.mythings.features.itemgroupdetails

import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function0

class BackPressAction(
    private val weakActivity: WeakReference<ItemGroupSummaryActivity>,
) : Function0<Unit> {

    override fun invoke() {
        weakActivity.get()?.onBackPressed()
    }
}
