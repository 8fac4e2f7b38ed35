/*
 * Opens a focusable popup window, sized to its content, at the right edge of the anchor view and
 * hands it back for dismissal.
 */
package popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import popupmenu.ListPopup

/** Shows a view in a popup beside [parentView]; the returned window is what dismiss closes. */
object PopupPresenter {
    fun show(activity: Activity, view: View, parentView: View): PopupWindow {
        // The final true makes the window focusable, so it takes key input such as back from the
        // activity.
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.elevation = 8f
        // An x offset of the anchor's width puts the window's left edge at the anchor's right
        // edge, just below the anchor.
        window.showAsDropDown(parentView, parentView.width, 0)
        // A menu closes its window when an action is picked, unless its opener says otherwise.
        (view as? ListPopup)?.setOnDismiss { window.dismiss() }
        return window
    }

    fun dismiss(window: PopupWindow?) {
        window?.dismiss()
    }
}
