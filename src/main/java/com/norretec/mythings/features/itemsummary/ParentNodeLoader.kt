package com.norretec.mythings.features.itemsummary

import gj.Node
import gj.NodeLabel
import gj.NodeLabelUtils

/** Finds the parent [Node] of the node behind [label]. */
internal class ParentNodeLoader(
    private val label: NodeLabel,
) {
    /**
     * Returns null when the label resolves to no node, skipping the parent lookup.
     */
    suspend fun load(): Node? =
        NodeLabelUtils.getNode(label)?.let { NodeLabelUtils.parentNode(it) }
}
