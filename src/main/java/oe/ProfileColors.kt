package oe

import jd.ThemeColors

/** The line under a field the user left. */
fun ThemeColors.bottomLineColor() = divider()

/** Captions over the profile's sections. */
fun ThemeColors.captionColor() = secondaryText()
