package account

import theme.ThemeColors

/** The account details screen's title text. */
fun ThemeColors.titleTextColor() = textPrimary()
