/*
 * Pairs a node with a quantity, both fixed at construction and read back unchanged.
 */
package bulkupdate

import java.math.BigDecimal
import nodes.Node

/** A node whose quantity is being changed, and the change so far. */
class QuantityModel(private val node: Node, private val quantity: BigDecimal) {
    fun node() = node

    fun quantity() = quantity
}
