/*
 * The Room constructor converts the row with ScreenNode.of and links a parent Node built from the
 * parent id alone, with no entity.
 */
package model

import com.norretec.mythings.db.local.entity.NodeEntity
import entity.NodeEntity as ScreenNode

/**
 * A node listed in a summary, over its older Room row (as the item screens read it). Its parent is
 * known by id alone, so that listing nodes reads no more rows.
 */
class Node(val id: String, val entity: ScreenNode? = null, val parent: Node? = null) {

    constructor(entity: NodeEntity) : this(entity.id, ScreenNode.of(entity), entity.parentId?.let { Node(it) })

    /**
     * Null when no entity was given, as for such a parent.
     */
    val name: String? get() = entity?.name
}
