package com.norretec.mythings.activityhistory.model

import java.util.Date

/** A range of days chosen by hand: from the start of [start] to the end of [end]. */
data class DateRangeFilter(val start: Date, val end: Date)
