package itemutils

import java.math.BigDecimal
import nodes.NodeModelData
import units.UnitOfMeasure

/** The item's quantity; null where it counts none (the older data stores -1 for that). */
fun NodeModelData.quantityOrNull(): BigDecimal? =
    entity?.takeIf { it.isLeafItem() && it.quantity >= 0 }?.let { BigDecimal.valueOf(it.quantity) }

/** The unit the item is counted in; the older data keeps none, so the default unit. */
fun NodeModelData.unit(): UnitOfMeasure = UnitOfMeasure.defaultUnit()
