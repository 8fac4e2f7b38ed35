/*
 * Pops a tooltip beside a view: it fills and measures the inflated layout, offsets it from the
 * anchor and shows it. A tap on the tooltip closes it, and the caller can close it too through the
 * returned popup.
 */
package com.norretec.mythings.features.itemsummary

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R
import hint.Hint
import tooltip.TooltipView

/**
 * Shows [text] in a tooltip above or below [anchor], drawn from [layout] (its first text view takes
 * the text) in [textColor] on the tooltip colour.
 */
internal fun Activity.showTooltip(
    anchor: View,
    text: CharSequence,
    position: Hint.Position,
    layout: Int,
    textColor: Int,
    alignment: Hint.Alignment,
    tooltipOptions: TooltipView.Options,
): PopupWindow {
    val content = layoutInflater.inflate(layout, null)
    firstText(content)?.apply {
        this.text = text
        setTextColor(textColor)
    }
    content.background = ColorDrawable(ContextCompat.getColor(this, R.color.color_text_primary))
    val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
    popup.isOutsideTouchable = tooltipOptions.dismissOnOutsideTouch
    // The empty ColorDrawable leaves the popup window itself transparent, so only the colour set
    // on content shows.
    popup.setBackgroundDrawable(ColorDrawable())
    content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    // CENTER example: an anchor 200 wide and a tooltip 120 wide give x = 40. TOP example: an
    // anchor 48 high and a tooltip 60 high give y = -108, which moves the tooltip from below the
    // anchor to above it.
    val x = if (alignment == Hint.Alignment.CENTER) (anchor.width - content.measuredWidth) / 2 else 0
    val y = if (position == Hint.Position.TOP) -(anchor.height + content.measuredHeight) else 0
    popup.showAsDropDown(anchor, x, y)
    content.setOnClickListener { popup.dismiss() }
    return popup
}

/**
 * Searches depth-first in child order; a Button counts because it is a TextView, and a null result
 * leaves the text unset.
 */
private fun firstText(view: View): TextView? = when (view) {
    is TextView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
    else -> null
}
