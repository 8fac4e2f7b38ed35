package extensions

import java.math.BigDecimal
import nodes.NodeModelData

/** The node's quantity now; null for a folder, the root or an item whose quantity was never set. */
fun NodeModelData.currentQuantity(): BigDecimal? =
    entity?.takeIf { it.isLeafItem() }?.quantity?.takeIf { it >= 0 }?.let { BigDecimal.valueOf(it) }
