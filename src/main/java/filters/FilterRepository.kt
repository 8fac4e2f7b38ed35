/*
 * Shares the transactions filter and its apply callback between a report and its filter screen as
 * one global state; reset restores the default filter and drops the callback.
 */
package filters

import ledger.TransactionFilter

/** The transactions filter a report hands to its filter screen, and what to do when it is applied. */
object FilterRepository {
    var filter: TransactionFilter = TransactionFilter.default()
        private set
    var listener: ((TransactionFilter) -> Unit)? = null
        private set

    fun reset() {
        filter = TransactionFilter.default()
        listener = null
    }

    fun setFilter(filter: TransactionFilter) {
        this.filter = filter
    }

    fun onApply(listener: (TransactionFilter) -> Unit) {
        this.listener = listener
    }
}
