/*
 * Styles text views and dims views.
 */
package styling

import android.view.View
import android.widget.TextView
import jd.TextStyleSpec

object ViewStyler {
    fun apply(view: TextView, spec: TextStyleSpec?, color: Int) {
        // Without a spec, only the colour is set.
        spec?.applyTo(view, color) ?: view.setTextColor(color)
    }

    /** Half-transparent and not clickable while [dimmed]. */
    fun setDimmed(view: View, dimmed: Boolean) {
        // Passing false restores full opacity and enables the view again.
        view.alpha = if (dimmed) 0.5f else 1f
        view.isEnabled = !dimmed
    }
}
