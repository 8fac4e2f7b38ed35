/*
 * Reads Locale.getDefault() on every call, so a locale change made while running shows on the next
 * call.
 */
package utils

import java.util.Locale

object AppSettings {
    /** The locale numbers and dates are shown in: the device's. */
    fun getLocale(): Locale = Locale.getDefault()
}
