/*
 * Adapts several item and config classes onto three calls of the base toolbar. showNavigation sets
 * the left icon, title and action. addTextAction adds a text button. addIconAction adds an icon
 * button. Several setters are aliases that feed the same call.
 */
package wg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.norretec.mythings.R
import jd.TextStyleSpec
import toolbar.MenuToolbar as BaseToolbar

/** The top bar as these screens configure it; the bar itself is toolbar.MenuToolbar. */
open class MenuToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseToolbar(context, attrs) {

    class Item(val icon: Int, val onClick: () -> Unit, val label: String, val labelStyle: TextStyleSpec? = null) {
        /**
         * The secondary constructor always uses the back-arrow icon and takes its arguments in a
         * different order.
         */
        constructor(textStyleSpec: TextStyleSpec?, title: String, action: () -> Unit) :
            this(R.drawable.menu_back_arrow, action, title, textStyleSpec)
    }

    class Config(val onLeftClick: () -> Unit, val title: String)

    class NavigationItem(val icon: Int, val onClick: () -> Unit, val title: String)

    class IconItem(val icon: Int, val onClick: () -> Unit, val title: String)

    class TextItem(val title: String, val onClick: () -> Unit)

    class IconButton(val iconRes: Int, val onClick: (View) -> Unit)

    class TextButton(val text: String, val textColor: Int, val onClick: () -> Unit)

    fun setLeftItem(item: Item) = showNavigation(item.icon, item.label, item.labelStyle, item.onClick)
    /**
     * setStart and configure do exactly what setLeftItem does.
     */
    fun setStart(item: Item) = setLeftItem(item)
    fun configure(item: Item) = setLeftItem(item)

    /**
     * Config gets the back arrow with no title style.
     */
    fun setup(config: Config) = showNavigation(R.drawable.menu_back_arrow, config.title, null, config.onLeftClick)

    fun setBackAction(item: NavigationItem) = showNavigation(item.icon, item.title, null, item.onClick)

    fun setNavigationItem(item: IconItem) = showNavigation(item.icon, item.title, null, item.onClick)

    /**
     * Passes neither a style nor a colour; setUpTextButton passes a colour.
     */
    fun addActionItem(item: TextItem) = addTextAction(item.title, null, null, item.onClick)

    fun setUpTextButton(button: TextButton) = addTextAction(button.text, null, button.textColor, button.onClick)

    /**
     * Java callers see this method as setUpIconButtonList.
     */
    @JvmName("setUpIconButtonList")
    fun setUpIconButtons(buttons: List<IconButton>) = buttons.forEach { addIconAction(it.iconRes, null, it.onClick) }

    /**
     * The divider is the base bar's shadow.
     */
    fun setDividerVisible(visible: Boolean) = setShadowEnabled(visible)
}
