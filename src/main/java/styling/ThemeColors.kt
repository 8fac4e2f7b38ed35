/*
 * Looks up named colours on every call instead of caching them.
 */
package styling

import com.norretec.mythings.R
import jd.lookColor

/** Colour ints from res/values: the app colour, dark text on light backgrounds. */
object ThemeColors {
    /** The shared colours (this object). */
    val instance get() = this

    /**
     * primary, accent and buttonColor share one resource. So do primaryText and titleColor, and so
     * do subtitleColor and footerColor, so changing that resource changes every name mapped to it.
     */
    fun primary() = lookColor(R.color.primary_color)
    fun accent() = lookColor(R.color.primary_color)
    fun buttonColor() = lookColor(R.color.primary_color)
    fun onPrimary() = lookColor(R.color.white)
    fun primaryText() = lookColor(R.color.color_text_primary)
    fun titleColor() = lookColor(R.color.color_text_primary)
    fun subtitleColor() = lookColor(R.color.bg_notification_caption_text)
    fun footerColor() = lookColor(R.color.bg_notification_caption_text)
    fun divider() = lookColor(R.color.look_divider)
    fun disabled() = lookColor(R.color.color_button_disabled)
    fun onDisabled() = lookColor(R.color.look_on_disabled)
    fun error() = lookColor(R.color.look_error)
}
