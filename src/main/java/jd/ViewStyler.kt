/*
 * Styling entry points that forward to the shared helpers: three names for applying a text spec
 * and two for a rounded background in dp. It also has a popup card style, a button style, tinting
 * and a delayed fade-out.
 */
package jd

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import uc.dpToPx

object ViewStyler {
    private const val FADE_DELAY_MS = 2000L
    private const val FADE_MS = 300L

    fun applyStyle(view: TextView, spec: TextStyleSpec, color: Int) = spec.applyTo(view, color)
    fun applyTextStyle(view: TextView, spec: TextStyleSpec, color: Int) = spec.applyTo(view, color)
    fun style(view: TextView, spec: TextStyleSpec, color: Int) = spec.applyTo(view, color)

    /** A popup's root: a white card with rounded corners. */
    fun applyStyle(view: View) {
        // The fill and border are both white, so no border shows; the corners are 12 dp.
        view.background = roundedBackground(dpToPx(12f), Color.WHITE, Color.WHITE)
    }

    fun styleButton(view: TextView, cornerRadiusDp: Float, backgroundColor: Int, textColor: Int) {
        // The border is drawn in the background colour, so the button shows no outline.
        view.setRoundedBackground(cornerRadiusDp, backgroundColor, backgroundColor)
        view.setTextColor(textColor)
    }

    fun applyCornerStyle(view: View, cornerRadiusDp: Float, color: Int, strokeColor: Int) =
        view.setRoundedBackground(cornerRadiusDp, color, strokeColor)

    fun roundCorners(view: View, cornerRadiusDp: Float, color: Int, borderColor: Int) =
        view.setRoundedBackground(cornerRadiusDp, color, borderColor)

    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    fun tint(drawable: Drawable, color: Int) = DrawableCompat.setTint(drawable, color)

    /** Shows the view (when [visible]) for a moment, then fades it out and removes it. */
    fun fadeOut(view: View, visible: Boolean) {
        // With visible false the view is not shown first, so the fade runs from whatever alpha it
        // has.
        if (visible) {
            view.alpha = 1f
            view.visibility = View.VISIBLE
        }
        // Waits 2 s, fades over 300 ms, then hides the view and resets alpha to 1, so a later show
        // starts opaque.
        view.animate().alpha(0f).setStartDelay(FADE_DELAY_MS).setDuration(FADE_MS).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }
}
