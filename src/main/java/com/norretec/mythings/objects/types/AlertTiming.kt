/*
 * Ties each timing choice of a date alert to its stored string and its screen text.
 */
package com.norretec.mythings.objects.types

/** When a date alert fires, relative to the date; the description is the text the screen shows. */
enum class AlertTiming(val rawValue: String, val description: String) {
    SameDay("same_day", "On the date"),
    Before("before", "Before the date"),
    After("after", "After the date");
}
