/*
 * Exposes one theme colour; the getter reads it afresh on every access.
 */
package app.common.core.style

class ThemeColors {
    companion object {
        /** Text on an accent-coloured button. */
        val calloutTextColor: Int
            get() = jd.ThemeColors.onAccent()
    }
}
