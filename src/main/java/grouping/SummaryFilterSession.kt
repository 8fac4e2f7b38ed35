package grouping

/** The filter screen's state as the item summary fills it: the same store the filter screen reads. */
typealias SummaryFilterSession = filters.SummaryFiltersStore
