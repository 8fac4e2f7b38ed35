/*
 * Holds the transactions filter screen's start state in shared mutable fields that an opener sets
 * before it starts the screen; the screen reads them through the getters.
 */
package filterconfig

import com.norretec.mythings.transactions.TransactionsFiltersActivity
import filteroptions.FilterOption as ReportOption
import filtermodel.FilterGroup
import filtermodel.FilterOption
import filtermodel.TransactionFilter

/**
 * What the transactions filter screen starts with. Its opener sets the groups and what Apply and
 * Reset do; without one it offers the ledger's transaction types and the date ranges.
 */
object FilterDefaults {
    var groups: ArrayList<FilterGroup>? = null
    var apply: ((TransactionsFiltersActivity) -> Unit)? = null
    var reset: ((TransactionsFiltersActivity) -> Unit)? = null

    /**
     * With no groups set, every transaction type starts unpicked and all time is the picked range.
     */
    fun filterGroups(): ArrayList<FilterGroup> = groups ?: arrayListOf(
        FilterGroup("Transaction Type", TransactionFilter.FilterType.getAllFilterTypes().map { FilterOption(it.title(), it) }),
        FilterGroup.dateRanges(ReportOption.DateRange.AllTime)
    )

    fun onApply(): ((TransactionsFiltersActivity) -> Unit)? = apply

    fun onReset(): ((TransactionsFiltersActivity) -> Unit)? = reset
}
