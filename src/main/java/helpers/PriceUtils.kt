/*
 * Stores the price exactly as given, with no rounding or change of scale.
 */
package helpers

import java.math.BigDecimal

object PriceUtils {
    fun assign(row: ItemRow, price: BigDecimal) {
        row.price = price
    }
}
