package oe

/*
 * The colour of quick tips, read as ThemeColors.quickTipColor() on jd.ThemeColors: the secondary
 * text colour. The receiver is left open, as for the other colours of this package.
 */
fun Any.quickTipColor(): Int = jd.ThemeColors.secondaryText()
