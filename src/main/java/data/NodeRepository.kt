/*
 * Counts every node from dj.NodeRepository.allNodes() that the filter accepts, wrapping each node
 * in model.NodeModelData first.
 */
package data

import model.NodeModelData

/** Counts of the older program's nodes; the database is read, so calls run off the main thread. */
object NodeRepository {
    fun countByType(filter: (NodeModelData) -> Boolean): Int =
        dj.NodeRepository.allNodes().count { filter(NodeModelData(it)) }
}
