/*
 * Holds app-wide the plan and source of a purchase in progress, until reset.
 */
package hd

import ui.PurchaseSource

/** The plan the user set out to buy and from where; the manage-plan screen logs it. */
object PurchaseFlow {
    var plan: String? = null
        /**
         * The setters are private, so only setPlan, setSource and reset change these values.
         */
        private set
    var source: PurchaseSource? = null
        private set

    fun reset() {
        plan = null
        source = null
    }

    fun setPlan(plan: String) {
        this.plan = plan
    }

    fun setSource(source: PurchaseSource) {
        this.source = source
    }
}
