/*
 * Wraps Int.dpToPx in an object for callers that want an object-style call.
 */
package uc

object DimensionUtils {
    /** [value] dp in whole pixels. */
    fun dp(value: Int): Int = value.dpToPx()
}
