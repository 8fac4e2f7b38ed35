package popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** Shows a view in a popup under [parentView]; the returned window is what dismiss closes. */
object PopupPresenter {
    fun show(activity: Activity, view: View, parentView: View): PopupWindow {
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.elevation = 8f
        window.showAsDropDown(parentView, parentView.width, 0)
        return window
    }

    fun dismiss(window: PopupWindow?) {
        window?.dismiss()
    }
}
