/*
 * Builds a node's folder path by walking its parent ids up through the node DAO, with one blocking
 * database read for each level.
 */
package nodes

import com.norretec.mythings.application.NorretecApplication

object NodeHelper {
    /** The folders the node is in, from the top: e.g. "Home / Garage". Blocks: reads the database. */
    fun path(node: Node): String {
        val dao = NorretecApplication.instance().database().nodeDao
        val names = ArrayList<String>()
        var parentId = node.entity.parentId
        while (parentId != null) {
            // A parent that can't be read ends the walk: the error becomes an empty result, and
            // the path found so far is returned.
            val parent = dao.getNode(parentId).toMaybe().onErrorComplete().blockingGet() ?: break
            // Adding at the front keeps the top folder first; a parent with no name adds an empty
            // segment.
            names.add(0, parent.name.orEmpty())
            parentId = parent.parentId
        }
        return names.joinToString(" / ")
    }
}
