/*
 * Holds a symbol and a decimal count fixed at construction, each readable through two getters that
 * return the same value. The default unit is one shared instance, returned by both companion
 * getters, not a new one per call.
 */
package units

/**
 * The unit a quantity is counted in: its symbol and how many decimals it allows. The older data
 * keeps no unit, so its nodes count in the default unit: no symbol, whole numbers.
 */
class UnitOfMeasure(private val unitSymbol: String, private val decimals: Int) {

    fun symbol(): String = unitSymbol

    fun precision(): Int = decimals

    fun getPrecision(): Int = decimals

    companion object {
        private val DEFAULT = UnitOfMeasure("", 0)

        fun defaultUnit(): UnitOfMeasure = DEFAULT

        fun getDefault(): UnitOfMeasure = DEFAULT
    }
}
