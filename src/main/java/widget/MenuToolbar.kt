/*
 * Turns a ToolbarConfig into the base toolbar's TitleConfig, with the click action first and the
 * title second.
 */
package widget

import android.content.Context

/** The plan screen's top bar: a back arrow with the title. */
class MenuToolbar(context: Context) : toolbar.MenuToolbar(context) {
    class ToolbarConfig(val actionClickListener: () -> Unit, val titleText: String)

    fun setup(config: ToolbarConfig) = setTitle(TitleConfig(config.actionClickListener, config.titleText))
}
