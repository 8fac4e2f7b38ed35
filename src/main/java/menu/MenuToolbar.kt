/*
 * Maps a Config of icon, title and tap action onto one showNavigation call of the base toolbar.
 */
package menu

import android.content.Context
import android.util.AttributeSet
import toolbar.MenuToolbar as BaseToolbar

/** The top bar as the custom field input screen sets it up; the bar itself is toolbar.MenuToolbar. */
class MenuToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseToolbar(context, attrs) {

    class Config(val leadingImage: Int, val leadingCompletion: () -> Unit, val title: String)

    /**
     * The third showNavigation argument is always null here.
     */
    fun setup(config: Config) = showNavigation(config.leadingImage, config.title, null, config.leadingCompletion)
}
