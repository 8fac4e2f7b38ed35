/*
 * Each extension returns the ThemeColors colour of the same name.
 */
package palette

import style.ThemeColors

/** The legal documents screen's colours: ThemeColors' own. */
fun ThemeColors.linkTextColor(): Int = linkTextColor()

fun ThemeColors.secondaryTextColor(): Int = secondaryTextColor()
