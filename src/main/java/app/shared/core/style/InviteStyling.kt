/*
 * Styling helpers for the team and invite screens: typography lookups, the colour palette, and
 * View extensions for text style, rounded backgrounds, enabled state and visibility. The colours
 * come from app resources through lookColor, and the text styles come from jd.TextStyle specs.
 */
package app.shared.core.style

import android.view.View
import android.widget.TextView
import com.norretec.mythings.R
import jd.TextStyleSpec
import jd.lookColor
import jd.roundedBackground

/** The text scale: jd.TextStyle. */
typealias TextStyleKey = jd.TextStyle

object Typography {
    fun style(key: TextStyleKey): TextStyleSpec? = key.spec()
    fun styleMedium(key: TextStyleKey): TextStyleSpec? = key.spec(500)
}

/** The team screen's colours: dark text, white on the blue bar, grey for a field that passed, red for one that did not. */
object ThemeColors {
    fun text() = lookColor(R.color.color_text_primary)
    fun titleText() = lookColor(R.color.white)
    fun background() = lookColor(R.color.white)
    fun divider() = lookColor(R.color.primary_color)
    fun link() = lookColor(R.color.primary_color)
    fun success() = lookColor(R.color.look_divider)
    fun error() = lookColor(R.color.look_error)
}

fun TextView.setTextStyle(style: TextStyleSpec?, color: Int) {
    // With a spec, the spec applies the colour itself; without one, only the text colour is set.
    style?.applyTo(this, color) ?: setTextColor(color)
}

/** Filled, with a border; radius in pixels. */
fun View.setRoundedBackground(cornerRadius: Float, color: Int, strokeColor: Int = color) {
    // The stroke defaults to the fill colour, so without a strokeColor the border does not stand
    // out from the fill.
    background = roundedBackground(cornerRadius, color, strokeColor)
}

/** Enabled and taking taps, or dimmed and not. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    isClickable = enabled
    // Clickable follows enabled so the two stay in step, and half opacity marks the disabled look.
    alpha = if (enabled) 1f else 0.5f
}

/** Shown, or gone (taking no space). */
fun View.toggleVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shown, or hidden: gone when [removeWhenHidden], else invisible (keeping its space). */
fun View.updateVisibility(visible: Boolean, removeWhenHidden: Boolean) {
    // removeWhenHidden matters only when hiding; a visible view ignores it.
    visibility = if (visible) View.VISIBLE else if (removeWhenHidden) View.GONE else View.INVISIBLE
}
