/*
 * Tells what kind a node is, fetches the node's quantity alert from the repository, and gives its
 * backend id.
 */
package ij

import com.norretec.mythings.objects.types.AlertAttribute
import dj.AlertRepository
import fj.CustomAttributeValue
import fj.NodeAlert
import fj.NodeModelData

/** What the alert screens read of a node. Calls that reach the backend block: run them off the main thread. */
object NodeUtils {
    fun isItem(node: NodeModelData) = node.entity.isLeafItem()

    /**
     * Exactly the opposite of isItem: every node that is not a leaf item counts as a folder.
     */
    fun isFolder(node: NodeModelData) = !node.entity.isLeafItem()

    /** The node's own (quantity) alert, kept by the backend; null when it has none. */
    fun alertFor(node: NodeModelData): NodeAlert? =
        AlertRepository.forNode(node.entity.id).firstOrNull { it.attribute == AlertAttribute.Quantity.rawValue }

    /** The node's custom field values. The app's data keeps no custom fields, so there are none. */
    fun customAttributeValues(node: NodeModelData): List<CustomAttributeValue> = emptyList()

    /** The node's id on the backend (its cloud id); null until it has been synced. */
    fun idOf(node: NodeModelData): Long? = node.entity.cloudId.takeIf { it > 0 }
}
