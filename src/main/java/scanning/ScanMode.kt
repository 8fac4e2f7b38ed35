/*
 * Holds a scan's action, node type and whether a new node may be created; all three are fixed at
 * construction.
 */
package scanning

import scannables.NodeType
import scannables.ScanAction

/** How the scanner is used: its action, the kind of node, and whether a new node may be made. */
class ScanMode(private val action: ScanAction.ActionType, private val nodeType: NodeType, private val creatable: Boolean) {
    fun action() = action

    fun nodeType() = nodeType

    fun isCreatable() = creatable
}
