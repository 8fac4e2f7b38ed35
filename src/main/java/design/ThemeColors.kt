/*
 * Every property and function passes a colour resource id to lookColor each time it is read, so
 * nothing is stored here. Many names share one resource: theme, primary, linkColor, tintColor and
 * refreshColor all use primary_color.
 */
package design

import com.norretec.mythings.R
import jd.lookColor

/** Colour ints from res/values: the app colour, dark text on light backgrounds. */
object ThemeColors {
    val theme get() = lookColor(R.color.primary_color)
    val background get() = lookColor(R.color.white)
    /**
     * primaryText, titleText, onSurfaceVariant, textColor, textPrimary and iconColor all use
     * color_text_primary.
     */
    val primaryText get() = lookColor(R.color.color_text_primary)
    val titleText get() = lookColor(R.color.color_text_primary)
    /**
     * secondaryText, textSecondary, subtitleColor and spanColor give the same colour.
     */
    val secondaryText get() = lookColor(R.color.bg_notification_caption_text)
    val placeholderText get() = lookColor(R.color.gray)
    /**
     * The property and the function of the same name read the same resource, for disabled
     * background and disabled text alike.
     */
    val disabledBackground get() = lookColor(R.color.color_button_disabled)
    val disabledText get() = lookColor(R.color.look_on_disabled)

    fun primary() = lookColor(R.color.primary_color)
    fun linkColor() = lookColor(R.color.primary_color)
    fun tintColor() = lookColor(R.color.primary_color)
    fun refreshColor() = lookColor(R.color.primary_color)
    fun onPrimary() = lookColor(R.color.white)
    fun backgroundColor() = lookColor(R.color.white)
    fun surfaceVariant() = lookColor(R.color.color_very_light_theme_color)
    fun onSurfaceVariant() = lookColor(R.color.color_text_primary)
    fun textColor() = lookColor(R.color.color_text_primary)
    fun textPrimary() = lookColor(R.color.color_text_primary)
    fun iconColor() = lookColor(R.color.color_text_primary)
    fun textSecondary() = lookColor(R.color.bg_notification_caption_text)
    fun subtitleColor() = lookColor(R.color.bg_notification_caption_text)
    fun spanColor() = lookColor(R.color.bg_notification_caption_text)
    fun disabledBackground() = lookColor(R.color.color_button_disabled)
    fun disabledText() = lookColor(R.color.look_on_disabled)
    fun warningColor() = lookColor(R.color.watch_me_orange)
}
