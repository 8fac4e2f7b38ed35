/*
 * A mutable holder for one row's values. Every field may be null except price and value, which
 * start at zero.
 */
package helpers

import java.math.BigDecimal
import units.UnitOfMeasure

/** One item as a list row shows it. */
class ItemRow {
    var id: String? = null
    var parentId: String? = null
    var name: String? = null
    var notes: String? = null
    var photo: String? = null
    var quantity: Long? = null
    var unit: UnitOfMeasure? = null
    var color: String? = null
    var group: String? = null
    var groupName: String? = null
    var fieldId: String? = null
    var price: BigDecimal = BigDecimal.ZERO
    var value: Double = 0.0
}
