/*
 * Pops the fragment back stack and then tells the activity that the fragment was popped.
 */
package com.norretec.mythings.features.itemgroupdetails

import kotlin.jvm.functions.Function0

class PopFragmentAction(
    private val activity: ItemGroupSummaryActivity,
) : Function0<Unit> {

    override fun invoke() {
        activity.supportFragmentManager.b1()
        activity.onFragmentPopped()
    }
}
