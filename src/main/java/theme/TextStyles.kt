/*
 * Offers many names for two operations on jd.TextStyle: its spec at the default weight, or at
 * weight 400 or 700. Each alias calls spec directly, so any two names with the same weight give
 * the same result.
 */
package theme

import jd.TextStyleSpec

object TextStyles {
    /**
     * As an operator, get allows the TextStyles[style] form.
     */
    operator fun get(style: TextStyle) = style.spec()
    fun of(style: TextStyle) = style.spec()
    fun spec(style: TextStyle) = style.spec()
    fun getSpec(style: TextStyle) = style.spec()
    fun getStyle(style: TextStyle) = style.spec()
    fun styleFor(style: TextStyle) = style.spec()
    fun forStyle(style: TextStyle) = style.spec()
    fun fontFor(style: TextStyle) = style.spec()
    fun textAppearance(style: TextStyle) = style.spec()
    fun regular(style: TextStyle) = style.spec(400)
    fun bodyStyle(styleName: TextStyle): TextStyleSpec = styleName.spec(400)
    fun bold(style: TextStyle) = style.spec(700)
    fun getBoldStyle(style: TextStyle) = style.spec(700)
    fun titleStyle(styleName: TextStyle): TextStyleSpec = styleName.spec(700)
}
