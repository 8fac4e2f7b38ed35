/*
 * Restores the summary state into the activity and then reloads its views. Selection, parent
 * folder, session user and the processing flag are all set before the reload.
 */
package com.norretec.mythings.features.itemgroupdetails

import app.AppServices
import kotlin.jvm.functions.Function0

class ReloadStateAction(
    private val activity: ItemGroupSummaryActivity,
) : Function0<Unit> {

    override fun invoke() {
        // The selection is copied into a new list, and a null selection stays null.
        activity.setSelectedNodes(activity.summaryState.selectedNodes?.let { ArrayList(it) })
        activity.setParentFolder(activity.summaryState.parentFolder)
        activity.setCurrentUserId(AppServices.instance.session.userId)
        activity.setProcessing(true)
        activity.reloadViews()
    }
}
