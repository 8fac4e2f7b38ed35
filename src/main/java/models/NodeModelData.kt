/*
 * Each property reads the wrapped entity on every access, so changes to the row show at once, and
 * fields the older data lacks give fixed values. quantity is null for folders and for items at -1:
 * an item of 3 gives 3, a folder gives null. An empty labelUrl gives a null code.
 */
package models

import com.norretec.mythings.db.local.entity.NodeEntity
import units.UnitOfMeasure

/**
 * One node, a folder or an item, as the scanner and the summary filters see it: a view of the
 * older program's Room row, so they read and change the nodes the older screens made.
 */
class NodeModelData(val entity: NodeEntity) {

    val id: String get() = entity.id

    val parentId: String? get() = entity.parentId

    val name: String? get() = entity.name

    val notes: String? get() = entity.notes

    val photo: String? get() = entity.thumbnailPath

    /** Null where the node counts none: a folder, or an item left at the older default of -1. */
    val quantity: Long? get() = entity.quantity.takeIf { entity.isLeafItem() && it >= 0 }

    /** The older data keeps no unit, so every node counts in the default unit. */
    val unit: UnitOfMeasure get() = UnitOfMeasure.defaultUnit()

    /** The older data keeps no colour and no custom fields for a node. */
    val color: String? get() = null

    val fieldId: String? get() = null

    /**
     * Converted on each read and never null, despite the type.
     */
    val value: Double? get() = entity.totalValue.toDouble()

    /** The code linked to the node: the label it was linked to in the older program. */
    val code: String? get() = entity.labelUrl?.takeIf { it.isNotEmpty() }

    companion object {
        /** Filter for lists of nodes: every node. */
        val ALL: (NodeModelData) -> Boolean = { true }
    }
}
