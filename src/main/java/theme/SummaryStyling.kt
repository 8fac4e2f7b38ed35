/*
 * Colour lookups, text-style shortcuts and view helpers for visibility and rounded, bordered
 * backgrounds on the item screens. Every colour is resolved through the application context each
 * time it is read, so nothing is cached and the application instance must exist before any getter
 * runs. The background helpers all build on setRoundedBorder, which makes a fresh GradientDrawable
 * on each call. setRoundedBackground converts its radius from dp first, and styleBackground adds
 * an elevation after the border.
 */
package theme

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import dimens.dpToPxFloat
import jd.TextStyleSpec

/**
 * Turns a colour resource id into a colour int through the application's context.
 */
private fun color(id: Int) = ContextCompat.getColor(NorretecApplication.instance(), id)

/** The item screens' colours: dark text on white, the app colour for what can be tapped. */
object AppColors {
    // A getter rather than a stored value, so each read looks the colour up again.
    val white get() = color(R.color.white)
    val disabledWhite get() = color(R.color.summary_disabled_white)
    val textPrimary get() = color(R.color.color_text_primary)
    val textSecondary get() = color(R.color.color_text_secondary_gray)
    val accent get() = color(R.color.color_theme_blue)
}

/** A text style at its usual weight, or at a regular or semibold one. */
object Typography {
    /**
     * font keeps the style's own weight; regular and semibold pass 400 and 600 to spec.
     */
    fun font(style: TextStyle) = style.spec()

    fun regular(style: TextStyle) = style.spec(400)

    fun semibold(style: TextStyle) = style.spec(600)
}

/**
 * setTypography, setTextStyle and styleWith are the same call: spec.applyTo with the view and
 * colour.
 */
fun TextView.setTypography(style: TextStyleSpec, color: Int) = style.applyTo(this, color)

fun TextView.setTextStyle(style: TextStyleSpec, textColor: Int) = style.applyTo(this, textColor)

fun TextView.styleWith(font: TextStyleSpec, color: Int) = font.applyTo(this, color)

/** Shown, or gone (taking no space). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A filled shape with rounded corners (radius in pixels) and a border of [borderWidth] pixels. */
fun View.setRoundedBorder(radius: Float, borderColor: Int, borderWidth: Int, fillColor: Int) {
    // A new drawable per call, so two views never share one background object.
    background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(fillColor)
        setStroke(borderWidth, borderColor)
    }
}

/** A filled shape with rounded corners ([cornerRadiusDp] in dp) and a 1 px border; the colours are colour values. */
fun View.setRoundedBackground(cornerRadiusDp: Float, backgroundColorRes: Int, strokeColorRes: Int) =
    setRoundedBorder(dpToPxFloat(cornerRadiusDp), strokeColorRes, 1, backgroundColorRes)

/** A filled shape with rounded corners (radius in pixels), a border and a shadow of [elevation] pixels. */
fun View.styleBackground(radius: Float, backgroundColor: Int, strokeWidth: Int, strokeColor: Int, elevation: Int) {
    // Example: radius 8f, strokeWidth 2 and elevation 4 give 8 px corners, a 2 px border and an
    // elevation of 4f.
    setRoundedBorder(radius, strokeColor, strokeWidth, backgroundColor)
    // The default outline comes from the background, so the shadow follows the rounded corners.
    this.elevation = elevation.toFloat()
}
