/*
 * Turns a "more" tap on a list row into the activity's more menu. The tapped node, its anchor view
 * and its section pass through unchanged, and the tap is ignored once the activity has been
 * collected.
 */
package com.norretec.mythings.features.itemgroupdetails

import android.widget.ImageView
import nodelist.NodeListSections.SectionInfo
import nodes.NodeInfo
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function3

class MoreMenuCallback(
    private val weakActivity: WeakReference<ItemGroupSummaryActivity>,
) : Function3<NodeInfo, ImageView, SectionInfo, Unit> {

    override fun invoke(nodeInfo: NodeInfo, moreAnchorView: ImageView, sectionInfo: SectionInfo) {
        onMoreClick(nodeInfo, moreAnchorView, sectionInfo)
    }

    fun onMoreClick(
        nodeInfo: NodeInfo,
        moreAnchorView: ImageView,
        sectionInfo: SectionInfo,
    ) {
        // The anchor view decides where the menu is shown.
        weakActivity.get()?.let { activity ->
            activity.showMoreMenu(nodeInfo, moreAnchorView, sectionInfo)
        }
    }
}
