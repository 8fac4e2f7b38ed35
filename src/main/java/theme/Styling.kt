/*
 * Extension helpers that hand text styling to jd.TextStyleSpec and rounded backgrounds to
 * jd.roundedBackground, plus a start-screen look that chooses between two colour sets from one
 * flag.
 */
package theme

import android.view.View
import android.widget.TextView
import jd.TextStyleSpec
import jd.roundedBackground

fun TextView.applyTextStyle(style: TextStyleSpec, color: Int) = style.applyTo(this, color)

/** Rounded fill with a border; radius in pixels. */
fun View.applyStyle(cornerRadius: Float, backgroundColor: Int, borderColor: Int) {
    background = roundedBackground(cornerRadius, backgroundColor, borderColor)
}

/**
 * The start screen's look: for a signed-in user the bar takes the app colour and text reads as
 * primary, otherwise the bar is white and text secondary.
 */
fun View.applyStyle(isLoggedIn: Boolean) {
    // The view's type picks what changes: a TextView gets only its text style and colour, and any
    // other view gets only its background colour.
    if (this is TextView) {
        TextStyles.styleFor(TextStyle.Subhead2)
            .applyTo(this, if (isLoggedIn) ThemeColors.textPrimary() else ThemeColors.textSecondary())
    } else {
        setBackgroundColor(if (isLoggedIn) ThemeColors.primary() else ThemeColors.white)
    }
}
