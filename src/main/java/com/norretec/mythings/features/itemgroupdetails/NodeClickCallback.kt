/*
 * Routes a tap on a list node. In selection mode the tap toggles the node's selection. Otherwise a
 * selectable node, when the owner allows it, opens its QR info URL. Any other node with data opens
 * normally.
 */
package com.norretec.mythings.features.itemgroupdetails

import nodelist.NodeListSections.SectionInfo
import nodes.NodeInfo
import nodes.NodeInfoUtils
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function4

class NodeClickCallback(
    private val weakActivity: WeakReference<ItemGroupSummaryActivity>,
    private val owner: ItemGroupSummaryActivity,
) : Function4<NodeInfo, Int, SectionInfo, Boolean, Unit> {

    override fun invoke(nodeInfo: NodeInfo, position: Int, sectionInfo: SectionInfo, isLongPress: Boolean) {
        onNodeClick(nodeInfo, position, sectionInfo, isLongPress)
    }

    fun onNodeClick(
        nodeInfo: NodeInfo,
        position: Int,
        sectionInfo: SectionInfo,
        isLongPress: Boolean,
    ) {
        val node = NodeInfoUtils.toNode(nodeInfo)
        // The weak reference can be null here, and then every branch below does nothing.
        val activity = weakActivity.get()

        if (activity != null && activity.isSelectionMode) {
            activity.toggleSelection(nodeInfo, position, sectionInfo)
            return
        }

        // The flag is read from the strongly held owner, while the URL is opened through the weak
        // activity, and the URL may be null.
        if (owner.canOpenInSelection && NodeInfoUtils.isSelectable(nodeInfo)) {
            activity?.let { it.openQrInfoUrl(NodeInfoUtils.getQrInfo(nodeInfo)?.url) }
            return
        }

        // Nodes that cannot be converted, or that have no data, are ignored.
        node?.data?.let { model ->
            activity?.openNode(model, node)
        }
    }
}
