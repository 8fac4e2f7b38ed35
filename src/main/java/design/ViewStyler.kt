/*
 * Same two helpers as DesignUtils: applyStyle hands spec and colour to applyTo, and setVisible
 * picks VISIBLE or GONE.
 */
package design

import android.view.View
import android.widget.TextView
import jd.TextStyleSpec

object ViewStyler {
    fun applyStyle(view: TextView, spec: TextStyleSpec, color: Int) = spec.applyTo(view, color)

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
