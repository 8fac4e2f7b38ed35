/*
 * Wraps one Room row; ENTRY accepts every node, so folders and items each add one to a count.
 */
package model

import com.norretec.mythings.db.local.entity.NodeEntity

/** One node, a folder or an item: a view of the older program's Room row. */
class NodeModelData(val entity: NodeEntity) {

    companion object {
        /** Filter for counts of nodes: every node is an entry, as the older plan limit counts them. */
        val ENTRY: (NodeModelData) -> Boolean = { true }
    }
}
