package nodes

import com.norretec.mythings.db.local.entity.NodeEntity
import units.UnitOfMeasure

/**
 * One node, a folder or an item, as the move and transaction screens see it: a view of the older
 * program's Room row. The root, which holds the top-level folders and has no row, has no entity.
 */
class NodeModelData(val entity: NodeEntity?) {

    val name: String? get() = entity?.name

    /** The older data keeps no unit, so quantities have the default unit's decimals. */
    fun getUomPrecision(): Int = UnitOfMeasure.defaultUnit().precision()

    companion object {
        val rootNode = NodeModelData(null)
    }
}
