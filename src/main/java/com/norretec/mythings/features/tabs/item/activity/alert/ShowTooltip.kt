/*
 * Each call creates a new PopupWindow, styled from the built TooltipConfig and the given colour.
 * It is sized by measuring its content and placed against the anchor with showAsDropDown; nothing
 * is kept between calls.
 */
package com.norretec.mythings.features.tabs.item.activity.alert

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import bj.TooltipConfig
import com.norretec.mythings.R
import fd.Tooltip.TooltipAlignment
import fd.Tooltip.TooltipPosition

/**
 * Shows a row's tip in a popup above or below its anchor, in layoutRes (its TextView tipText). The
 * offsets are in pixels; with dismissOnClick false only a tap outside closes it.
 */
internal fun SetAlertActivity.showTooltip(
    anchorView: View,
    contentView: CharSequence,
    position: TooltipPosition,
    layoutRes: Int,
    backgroundColor: Int,
    alignment: TooltipAlignment,
    xOffset: Number,
    dismissOnClick: Boolean,
    yOffset: Number,
    builder: TooltipConfig.Builder,
) {
    val config = builder.build()
    val view = LayoutInflater.from(this).inflate(layoutRes, null)
    // The layout must contain tipText; otherwise the !! throws NullPointerException before
    // anything is shown.
    val text = view.findViewById<TextView>(R.id.tipText)!!
    text.text = contentView
    text.setTextColor(config.textColor)
    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize.toFloat())
    view.background = GradientDrawable().apply {
        setColor(backgroundColor)
        // The config's corner radius and elevation are taken as dp and scaled by density, e.g. 8
        // at density 2.5 becomes 20 px.
        cornerRadius = config.cornerRadius * resources.displayMetrics.density
    }
    view.elevation = config.elevation * resources.displayMetrics.density
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.isOutsideTouchable = true
    if (dismissOnClick) view.setOnClickListener { popup.dismiss() }
    val x = when (alignment) {
        TooltipAlignment.START -> 0
        // The tip's measured width drives alignment: a 300 px anchor and a 200 px tip give x = 50
        // for CENTER and 100 for END, before xOffset is added.
        TooltipAlignment.CENTER -> (anchorView.width - view.measuredWidth) / 2
        TooltipAlignment.END -> anchorView.width - view.measuredWidth
    } + xOffset.toInt()
    val y = when (position) {
        // showAsDropDown starts just below the anchor, so TOP moves up past both the anchor and
        // the tip, and yOffset becomes a gap: anchor 48, tip 60 and yOffset 8 give y = -116.
        TooltipPosition.TOP -> -(anchorView.height + view.measuredHeight) - yOffset.toInt()
        TooltipPosition.BOTTOM -> yOffset.toInt()
    }
    popup.showAsDropDown(anchorView, x, y)
}
