/*
 * styleText passes spec and colour to the spec's applyTo; setVisible toggles only between VISIBLE
 * and GONE.
 */
package design

import android.view.View
import android.widget.TextView
import jd.TextStyleSpec

object DesignUtils {
    fun styleText(view: TextView, style: TextStyleSpec, color: Int) = style.applyTo(view, color)

    /** Shown, or gone (taking no space). */
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
