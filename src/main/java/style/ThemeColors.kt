/*
 * Looks up each colour by resource id whenever it is read, so nothing is cached.
 */
package style

import com.norretec.mythings.R
import jd.lookColor

/** Colour ints from res/values: the app colour, dark text on light backgrounds, plan colours. */
object ThemeColors {
    /**
     * textColor and primaryText give the same colour, and so do planAdvanced and linkTextColor.
     */
    val textColor get() = lookColor(R.color.color_text_primary)
    val panelColor get() = lookColor(R.color.white)
    val chartGray get() = lookColor(R.color.look_divider)
    val planFree get() = lookColor(R.color.look_plan_free)
    val planAdvanced get() = lookColor(R.color.primary_color)
    val planUltra get() = lookColor(R.color.look_plan_ultra)

    fun primaryText() = lookColor(R.color.color_text_primary)
    fun secondaryTextColor() = lookColor(R.color.bg_notification_caption_text)
    fun linkTextColor() = lookColor(R.color.primary_color)
    fun buttonText() = lookColor(R.color.white)
}
