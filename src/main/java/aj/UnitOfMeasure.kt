/*
 * Holds one unit of measure. The companion keeps a single default instance, which both default()
 * and defaultUnit() return, so checks by identity against it hold.
 */
package aj

/**
 * An item's unit of measure. The app's items count whole units (their quantity is a whole
 * number), so the default unit, "Units" with no decimals, is the one every item has.
 */
class UnitOfMeasure(val name: String, val symbol: String, val decimalPlaces: Int) {
    val displayName: String
        get() = name

    companion object {
        private val DEFAULT = UnitOfMeasure("Units", "units", 0)

        fun default() = DEFAULT

        fun defaultUnit() = DEFAULT
    }
}
