/*
 * Wraps a ListPopup in a PopupWindow; the caller keeps the returned window so it can close it with
 * dismiss.
 */
package menus

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import popupmenu.ListPopup

/** Shows a ListPopup under its anchor; the returned window is what dismiss closes. */
object PopupMenuHelper {
    fun show(activity: Activity, popup: ListPopup, anchor: View): PopupWindow {
        val window = PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.elevation = 8f
        // An x offset equal to the anchor's width puts the popup's left edge at the anchor's right
        // edge, just below the anchor.
        window.showAsDropDown(anchor, anchor.width, 0)
        return window
    }

    fun dismiss(window: PopupWindow?) {
        window?.dismiss()
    }
}
