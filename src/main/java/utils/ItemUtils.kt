/*
 * Wraps a node's code into LinkInfo; the result is never null, and a null code means not linked.
 */
package utils

import models.NodeModelData

object ItemUtils {
    /** Whether a code (label) is linked to the item. */
    class LinkInfo(val isLinked: Boolean, val code: String?)

    fun linkedInfo(node: NodeModelData): LinkInfo? = LinkInfo(node.code != null, node.code)
}
