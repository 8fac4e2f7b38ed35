/*
 * Maps the strings that alerts store for their attribute to typed values.
 */
package com.norretec.mythings.objects.types

/** What an alert watches: an item's quantity or a date field's date. */
enum class AlertAttribute(val rawValue: String, val analyticsName: String) {
    Quantity("quantity", "Quantity"),
    Date("date", "Date");

    companion object {
        /**
         * Null or an unknown string gives null. Matching is exact and case-sensitive.
         */
        fun fromRawValue(raw: String?): AlertAttribute? = values().firstOrNull { it.rawValue == raw }
    }
}
