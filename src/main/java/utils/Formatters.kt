/*
 * Builds a new formatter on each call, so a caller may change its copy without touching others.
 */
package utils

import java.text.NumberFormat

object Formatters {
    /** Whole numbers with the locale's grouping, e.g. 12,500. */
    fun numberFormat(): NumberFormat = NumberFormat.getIntegerInstance()
}
