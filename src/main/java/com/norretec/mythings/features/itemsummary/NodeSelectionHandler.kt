package com.norretec.mythings.features.itemsummary

import fj.NodeModelData

/** Passes a chosen node on to the activity. */
internal class NodeSelectionHandler(
    private val activity: ItemSummaryActivity,
) : (NodeModelData) -> Unit {

    fun notifyNodeSelected(node: NodeModelData) {
        // Every selected node goes to handleOpenFolderLink, with no filtering here.
        activity.handleOpenFolderLink(node)
    }

    override fun invoke(node: NodeModelData) { notifyNodeSelected(node) }
}
