/*
 * Wraps a node row so that newer screens read its id and name through the accessors they expect.
 */
package fj

import com.norretec.mythings.db.local.entity.NodeEntity

/**
 * One node of the app, a folder or an item, as the newer screens see it: a view of the older
 * program's Room row (NodeEntity), so they read the folders and items the older screens made.
 */
class NodeModelData(val entity: NodeEntity) {
    /**
     * id, nodeId and nodeId() all return the row's id.
     */
    val id: String get() = entity.id
    val nodeId: String get() = entity.id
    fun nodeId(): String = entity.id
    /**
     * A null name reads as empty text, and title returns the same text.
     */
    fun name(): String = entity.name.orEmpty()
    fun title(): String = name()

    /** The older nodes carry no unit of measure, so the screens fall back to their default unit. */
    val unitName: String? get() = null
    val unitSymbol: String? get() = null

    companion object {
        /** Filters for lists of nodes: every node, or the items alone. */
        val DEFAULT_FILTER: (NodeModelData) -> Boolean = { true }
        val ITEMS: (NodeModelData) -> Boolean = { it.entity.isLeafItem() }
    }
}
