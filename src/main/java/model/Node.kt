package model

import com.norretec.mythings.db.local.entity.NodeEntity

/**
 * A node listed in a summary, over its older Room row. Its parent is known by id alone, so that
 * listing nodes reads no more rows.
 */
class Node(val id: String, val entity: NodeEntity? = null, val parent: Node? = null) {

    constructor(entity: NodeEntity) : this(entity.id, entity, entity.parentId?.let { Node(it) })
}
