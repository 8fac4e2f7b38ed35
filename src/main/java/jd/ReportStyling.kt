/*
 * Background and enabled-state helpers for report views. Both background helpers pass pixel radii
 * straight to roundedBackground without converting from dp.
 */
package jd

import android.view.View

/** A filled, rounded shape behind the view (radius in pixels), outlined in [strokeColor]. */
fun View.applyAvatarStyle(radius: Number, backgroundColor: Int, strokeColor: Int) {
    background = roundedBackground(radius.toFloat(), backgroundColor, strokeColor)
}

/** The same shape, for a button: radius in pixels. */
fun View.applyBackground(radius: Float, backgroundColor: Int, strokeColor: Int) {
    background = roundedBackground(radius, backgroundColor, strokeColor)
}

/** A disabled view stays visible but faded. */
fun View.setEnabledWithAlpha(isEnabled: Boolean, disabledAlpha: Float = 0.4f) {
    this.isEnabled = isEnabled
    // By default a disabled view draws at 40% opacity; enabling it restores full opacity.
    alpha = if (isEnabled) 1f else disabledAlpha
}
