/*
 * Each call makes a new horizontal LinearLayout in the page control's context, with its children
 * centred; nothing is cached between calls.
 */
package com.norretec.mythings.customui.pagecontrol

import android.view.Gravity
import android.widget.LinearLayout

/** Builds the row that holds a page control's indicators, centred in it. */
internal class IndicatorsContainerInitializer(private val control: PageControl) : () -> LinearLayout {
    override fun invoke() = LinearLayout(control.context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
}
