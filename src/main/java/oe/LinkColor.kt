/*
 * The property and the function read the same colour resource through lookColor, on any receiver.
 */
package oe

import com.norretec.mythings.R
import jd.lookColor

/*
 * The colour of links, read as ThemeColors.linkColor or ThemeColors.linkColor() on jd.ThemeColors.
 * The receiver is left open so that this file builds without that object.
 */
val Any.linkColor: Int get() = lookColor(R.color.primary_color)

/**
 * The function form serves callers that read the colour with parentheses.
 */
fun Any.linkColor(): Int = lookColor(R.color.primary_color)
