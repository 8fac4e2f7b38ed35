/*
 * Answers what a list entry stands for: its link target, its node, the node's item group or its
 * parent folder. The parent is read from the local database with a blocking call.
 */
package gj

import com.norretec.mythings.application.NorretecApplication
import fj.NodeModelData

/** What a list entry stands for. The lookups read the database, so they run off the main thread. */
object NodeUtils {
    class Link(private val target: String) {
        fun targetId() = target
    }

    /**
     * An entry is a link exactly when it has a target id, whether or not it also has a node.
     */
    fun isLink(info: NodeInfo) = info.linkTargetId != null

    fun link(info: NodeInfo): Link? = info.linkTargetId?.let(::Link)

    fun nodeOf(info: NodeInfo): Node? = info.node

    /** The item group the node is one of: the items of its name. */
    fun groupData(node: Node): ItemGroup? = node.data?.let { ItemGroup.fetch(it.name()) }

    /** The folder that holds the node, or null at the top level. */
    fun parentOf(node: Node): Node? = try {
        // A node with no data or no parent id gives null, the same as the top level.
        node.data?.entity?.parentId?.let {
            // blockingGet waits for the database, which is why this must not run on the main
            // thread.
            Node(NodeModelData(NorretecApplication.instance().database().getNodeDao().getNode(it).blockingGet()))
        }
    } catch (e: RuntimeException) {
        null
    }
}
