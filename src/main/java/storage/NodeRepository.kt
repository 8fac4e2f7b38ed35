/*
 * Reads folders straight from the database. The root branch blocks on a stream's first emission,
 * so callers must stay off the main thread.
 */
package storage

import com.norretec.mythings.application.NorretecApplication
import nodes.NodeModelData

/** The folders of the older program's database; the calls run off the main thread. */
object NodeRepository {
    /** The folders directly in [node]: the top-level folders for the root. */
    fun loadChildren(node: NodeModelData): List<NodeModelData> {
        val dao = NorretecApplication.instance().database().nodeDao
        // A node without an entity stands for the root.
        val parent = node.entity ?: return dao.getRootNodesAscByName(0).blockingFirst().map { NodeModelData(it) }
        // Leaf items are filtered out, so only sub-folders come back.
        return dao.getAllNodesByParentId(parent.id).filter { !it.isLeafItem() }.map { NodeModelData(it) }
    }
}
