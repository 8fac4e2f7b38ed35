/*
 * Wraps one Room row as a scannable node. The model, data and item views build a new wrapper over
 * the same row on every read, so they always show the row as it is now. The group the node was
 * found in can be written only through assignGroup.
 */
package nodes

import com.norretec.mythings.db.local.entity.NodeEntity

/** A node found by a scan or chosen for a bulk change, over its older Room row. */
class Node(val entity: NodeEntity) : scannables.Scannable {

    val model: models.NodeModelData get() = models.NodeModelData(entity)

    val data: NodeModelData get() = NodeModelData(entity)

    /** The node's data when it is an item; null for a folder. */
    val item: NodeModelData? get() = if (entity.isLeafItem()) data else null

    fun item(): NodeModelData? = item

    /** The code the node is found by: the label linked to it. */
    val key: String? get() = entity.labelUrl

    /** The name of the node's item group: items that share a name form one group. */
    val label: String? get() = entity.name

    /** The item group the node was found in. */
    var group: Any? = null
        private set

    /**
     * The group is kept untyped, so the caller decides what it holds.
     */
    fun assignGroup(group: Any?) {
        this.group = group
    }
}
