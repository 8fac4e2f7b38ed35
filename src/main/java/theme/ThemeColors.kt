/*
 * Maps named colour roles onto colour resources through jd.lookColor, with many roles sharing one
 * resource. primary_color serves primary, the accent names, the page indicator and the normal
 * background; white serves on-accent, background, mask and normal text; color_text_primary serves
 * every text, title, input, selection and icon role. Changing one resource therefore changes every
 * role that reads it. The properties and the functions both look the colour up on each access.
 */
package theme

import com.norretec.mythings.R
import jd.lookColor

/** Colour ints from res/values: the app colour, dark text on light backgrounds. */
object ThemeColors {
    /**
     * Getter properties, not stored fields: they read like fields but call lookColor each time.
     */
    val white get() = lookColor(R.color.white)
    val mtwhite get() = lookColor(R.color.white)
    val mtgrey900 get() = lookColor(R.color.color_text_primary)
    val mtsoftware300 get() = lookColor(R.color.primary_color)
    val darkGrey get() = lookColor(R.color.look_dark_grey)

    fun primary() = lookColor(R.color.primary_color)
    fun accent() = lookColor(R.color.primary_color)
    fun accentColor() = lookColor(R.color.primary_color)
    fun pageIndicatorColor() = lookColor(R.color.primary_color)
    fun normalBackground() = lookColor(R.color.primary_color)
    fun onAccent() = lookColor(R.color.white)
    /**
     * normalTextColor reads white, the same resource as onAccent and background.
     */
    fun normalTextColor() = lookColor(R.color.white)
    fun background() = lookColor(R.color.white)
    fun maskColor() = lookColor(R.color.white)
    fun surface() = lookColor(R.color.look_surface)

    fun text() = lookColor(R.color.color_text_primary)
    fun textPrimary() = lookColor(R.color.color_text_primary)
    fun get() = lookColor(R.color.color_text_primary)
    fun getColor() = lookColor(R.color.color_text_primary)
    fun titleTextColor() = lookColor(R.color.color_text_primary)
    fun inputTextColor() = lookColor(R.color.color_text_primary)
    fun selectedTextColor() = lookColor(R.color.color_text_primary)
    fun iconColor() = lookColor(R.color.color_text_primary)
    /**
     * textSecondary and neutral read the same resource, so they always match.
     */
    fun textSecondary() = lookColor(R.color.bg_notification_caption_text)
    fun neutral() = lookColor(R.color.bg_notification_caption_text)
    fun placeholderTextColor() = lookColor(R.color.gray)

    /**
     * Disabled background and disabled text use separate resources; disabledText and
     * disabledTextColor are the same lookup.
     */
    fun disabledBackground() = lookColor(R.color.color_button_disabled)
    fun disabledText() = lookColor(R.color.look_on_disabled)
    fun disabledTextColor() = lookColor(R.color.look_on_disabled)
    fun indicatorBorderColor() = lookColor(R.color.look_divider)
    fun error() = lookColor(R.color.look_error)
    fun overlayColor() = lookColor(R.color.look_overlay)
}
