package filters

import models.FilterOption

/** No date filter: every notification. */
fun FilterOption.DateRange.Companion.defaultRange(): FilterOption.DateRange = FilterOption.DateRange("All Time", null)
