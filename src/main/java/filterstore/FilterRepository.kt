/*
 * Gives the filter screen a new TransactionFilter built from the shared one, together with the
 * shared apply callback.
 */
package filterstore

import filtermodel.TransactionFilter

/** The filter screen's side of filters.FilterRepository: the filter it edits and who gets the result. */
object FilterRepository {
    fun getFilter(): TransactionFilter = TransactionFilter.copyOf(filters.FilterRepository.filter)

    fun getListener(): ((TransactionFilter) -> Unit)? = filters.FilterRepository.listener
}
