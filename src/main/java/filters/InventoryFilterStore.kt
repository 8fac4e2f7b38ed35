/*
 * Holds, as global state, what the inventory summary hands its filter screen: the view options,
 * whether it came from the low stock screen, and the apply callback. reset clears all three.
 */
package filters

import options.InventoryViewOptions

/** What the inventory summary hands its filter screen: its options, and what to do with the new ones. */
object InventoryFilterStore {
    var viewOptions: InventoryViewOptions? = null
        private set
    var isFromLowStockScreen = false
        private set
    var onApply: ((InventoryViewOptions) -> Unit)? = null
        private set

    fun reset() {
        viewOptions = null
        isFromLowStockScreen = false
        onApply = null
    }

    fun setFromLowStockScreen(fromLowStock: Boolean) {
        isFromLowStockScreen = fromLowStock
    }

    fun setViewOptions(options: InventoryViewOptions) {
        viewOptions = options
    }

    fun setOnApply(callback: (InventoryViewOptions) -> Unit) {
        onApply = callback
    }
}
