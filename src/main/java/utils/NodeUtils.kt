/*
 * A leaf node is an item. For any other node, items walks the parent-id tree depth first through
 * the node DAO, with one query and one recursive call per child, and joins the item lists in the
 * order the DAO returns them.
 */
package utils

import com.norretec.mythings.application.NorretecApplication
import models.NodeModelData

object NodeUtils {
    fun isItem(node: NodeModelData) = node.entity.isLeafItem()

    /** The item itself, or a folder's items at every depth. Blocks: reads the database. */
    fun items(node: NodeModelData): List<NodeModelData> {
        if (isItem(node)) return listOf(node)
        val dao = NorretecApplication.instance().database().nodeDao
        return dao.getAllNodesByParentId(node.id).flatMap { items(NodeModelData(it)) }
    }
}
