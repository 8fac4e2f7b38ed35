package daterange

import filtermodel.FilterOption

/** A report's date range as the filter screens hold it. */
fun filteroptions.FilterOption.DateRange.wrap(): FilterOption.DateRange = FilterOption.DateRange(this)
