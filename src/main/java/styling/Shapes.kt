/*
 * Gives a view a rounded, outlined background drawn by a GradientDrawable.
 */
package styling

import android.graphics.drawable.GradientDrawable
import android.view.View

/** A rounded rectangle behind the view, filled with [solidColor] and outlined in [strokeColor]. */
fun View.applyShape(strokeWidth: Int, strokeColor: Int, solidColor: Int, cornerRadius: Float = 8f * resources.displayMetrics.density) {
    background = GradientDrawable().apply {
        this.cornerRadius = cornerRadius
        setColor(solidColor)
        setStroke(strokeWidth, strokeColor)
    }
}
