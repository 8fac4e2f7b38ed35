package jd

import android.graphics.drawable.GradientDrawable
import android.view.View

/** A filled, rounded shape behind the view, with a 1 px outline in [strokeColor]. */
fun View.applyAvatarStyle(radius: Number, backgroundColor: Int, strokeColor: Int) {
    background = GradientDrawable().apply {
        cornerRadius = radius.toFloat()
        setColor(backgroundColor)
        setStroke(1, strokeColor)
    }
}

/** A disabled view stays visible but faded. */
fun View.setEnabledWithAlpha(isEnabled: Boolean, disabledAlpha: Float = 0.4f) {
    this.isEnabled = isEnabled
    alpha = if (isEnabled) 1f else disabledAlpha
}
