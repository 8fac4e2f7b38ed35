package com.norretec.mythings.features.itemgroupdetails

import kotlin.jvm.functions.Function0

/**
 * Closes the screen by running the same path as the back button.
 */
class CloseActivityAction(
    private val activity: ItemGroupSummaryActivity,
) : Function0<Unit> {

    override fun invoke() {
        activity.onBackPressed()
    }
}
