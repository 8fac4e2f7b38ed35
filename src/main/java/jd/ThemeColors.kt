/*
 * Resolves named colours from resources through the application context on every read, with no
 * caching. The names fall into groups that each end at one resource, and the getter properties
 * call the same functions.
 */
package jd

import androidx.core.content.ContextCompat
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication

/**
 * The newer screens' colours, as colour ints from the app's palette: dark text on light
 * backgrounds, the app's blue for actions and links, white on blue, red for errors. Several names
 * stand for one colour, and some are read as a property and some called.
 */
object ThemeColors {
    /**
     * Each call goes through ContextCompat.getColor on the application instance.
     */
    private fun color(id: Int) = ContextCompat.getColor(NorretecApplication.instance(), id)

    // Dark text
    fun primaryText() = color(R.color.color_text_primary)
    /**
     * A property and a function share this name; Kotlin tells them apart by the call parentheses.
     */
    val primaryText get() = primaryText()
    fun textPrimary() = primaryText()
    fun textColor() = primaryText()
    val textColor get() = primaryText()
    fun primaryTextColor() = primaryText()
    fun primary() = primaryText()
    fun heading() = primaryText()
    fun enabledText() = primaryText()

    // Grey text
    fun secondaryText() = color(R.color.bg_notification_caption_text)
    val secondaryText get() = secondaryText()
    fun textSecondary() = secondaryText()
    fun secondary() = secondaryText()
    fun captionColor() = secondaryText()
    fun quickTipColor() = secondaryText()
    /**
     * Hints and disabled text use the gray resource, not the secondary text colour.
     */
    fun hint() = color(R.color.gray)
    fun disabledText() = hint()

    // The app's blue
    fun accent() = color(R.color.primary_color)
    fun accentColor() = accent()
    val accentColor get() = accent()
    fun linkColor() = accent()
    val linkColor get() = accent()
    fun primaryColor() = accent()
    /** A light button face, under text in the accent colour. */
    val buttonColor get() = color(R.color.look_surface)
    val buttonBackground get() = accent()
    fun buttonBackground() = accent()
    fun focusColor() = accent()
    fun progressColor() = accent()
    val theme get() = accent()
    /**
     * Avatar and highlight backgrounds come from their own resources rather than the accent.
     */
    val avatarBackground get() = color(R.color.color_item_selected_bg)
    val highlightColor get() = color(R.color.color_very_light_theme_color)

    // White: backgrounds and text on blue
    fun background() = color(R.color.white)
    fun backgroundColor() = background()
    val backgroundColor get() = background()
    fun cardBackground() = background()
    fun onAccent() = background()
    fun onPrimaryColor() = background()
    fun buttonText() = background()
    val buttonText get() = background()
    fun buttonTextColor() = background()
    fun inverseText() = background()

    // Lines, states and tooltips
    fun divider() = color(R.color.core_a_divider)
    fun neutralLine() = divider()
    fun inputInactive() = divider()
    fun cardBorder() = divider()
    /**
     * The disabled fill and the text drawn on it come from separate resources.
     */
    fun disabledColor() = color(R.color.color_button_disabled)
    fun onDisabledColor() = color(R.color.core_a_on_disabled)
    fun errorColor() = color(R.color.core_a_error)
    fun danger() = errorColor()
    /**
     * The warning colour has its own resource, separate from the error colour.
     */
    fun warning() = color(R.color.watch_me_orange)
    fun tooltipColor() = color(R.color.core_a_tooltip)
    /**
     * The tooltip background is the tooltip colour, and its text is white through background().
     */
    fun tooltipBackground() = tooltipColor()
    fun tooltipTextColor() = background()
}
