/*
 * Maps day, week and month to the strings an alert stores.
 */
package com.norretec.mythings.objects.types

/** The unit of a date alert's distance from the date. */
enum class PeriodUnit(val rawValue: String) {
    Day("day"),
    Week("week"),
    Month("month");
}
