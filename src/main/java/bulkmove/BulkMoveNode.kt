/*
 * Holds one bulk-move node's editable state: the quantity to move, a keep-at-zero flag and a
 * validation message. All three are plain mutable fields with setters and no checks.
 */
package bulkmove

import java.math.BigDecimal
import nodes.NodeModelData

/**
 * One node of a bulk move, as its quantity editor shows it: how much of it moves, whether an item
 * moved whole stays behind with quantity 0, and the editor's last validation message.
 */
class BulkMoveNode(private val entry: Entry) {

    class Entry(private val node: NodeModelData?) {
        fun getNode(): NodeModelData? = node
    }

    /**
     * Starts from the entity's quantity only when it is above 0. A null node, entity or quantity,
     * or a value of 0 or below, starts at BigDecimal.ZERO.
     */
    private var quantity: BigDecimal = entry.getNode()?.entity?.quantity?.takeIf { it > 0 }?.toBigDecimal() ?: BigDecimal.ZERO
    private var keepItemWithZeroQty = false
    private var validationError: String? = null

    fun getEntry(): Entry = entry

    fun getQuantity(): BigDecimal = quantity

    fun setQuantity(quantity: BigDecimal) {
        this.quantity = quantity
    }

    fun isKeepItemWithZeroQty() = keepItemWithZeroQty

    fun setKeepItemWithZeroQty(keep: Boolean) {
        keepItemWithZeroQty = keep
    }

    fun getValidationError(): String? = validationError

    fun setValidationError(message: String?) {
        validationError = message
    }
}
