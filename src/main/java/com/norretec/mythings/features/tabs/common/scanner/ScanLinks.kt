/*
 * Reads and writes the label link kept in a node entity's labelUrl, plus the entity's uuid; the
 * setters change only the in-memory entity.
 */
package com.norretec.mythings.features.tabs.common.scanner

import models.NodeModelData
import nodes.Node

/** The code a found node is known by: the label linked to it. */
internal val Node.code: String?
    get() = entity.labelUrl?.takeIf { it.isNotEmpty() }

/** Links a code (a label) to the item, or unlinks it with null; the caller saves the node. */
internal fun NodeModelData.setLinkCode(code: String?) {
    // Storing an empty string reads back through code as null, the same as unlinking with null.
    entity.labelUrl = code
}

/** Sets or clears the item's own label id. */
internal fun NodeModelData.setLinkedId(id: String?) {
    entity.uuid = id
}
