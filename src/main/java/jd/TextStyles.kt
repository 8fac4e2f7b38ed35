/*
 * Aliases that return a TextStyleSpec for a size. The first group keeps the size's own weight; the
 * rest force a fixed weight. Each call builds a new spec.
 */
package jd

/** Text specs by size: at the size's usual weight, or at a named weight. */
object TextStyles {
    /**
     * In TextStyleSpec, LIGHT falls in the light band, MEDIUM in medium and BOLD in bold, while
     * REGULAR gives the default face.
     */
    private const val LIGHT = 300
    private const val REGULAR = 400
    private const val MEDIUM = 500
    private const val BOLD = 700

    fun spec(style: TextStyle) = style.spec()
    fun specFor(style: TextStyle) = style.spec()
    fun style(style: TextStyle) = style.spec()
    fun styleFor(style: TextStyle) = style.spec()
    fun getStyle(style: TextStyle) = style.spec()
    fun forStyle(style: TextStyle) = style.spec()
    fun font(style: TextStyle) = style.spec()
    fun fontFor(style: TextStyle) = style.spec()
    fun smallFont(style: TextStyle) = style.spec()
    fun calloutSpec(style: TextStyle) = style.spec()
    fun subheadSpec(style: TextStyle) = style.spec()

    /**
     * Forces 400 even for sizes whose usual weight is heavier, so regular(Title1) draws the
     * default face.
     */
    fun regular(style: TextStyle) = style.spec(REGULAR)
    fun regularSpec(style: TextStyle) = style.spec(REGULAR)
    fun secondaryStyle(style: TextStyle) = style.spec(REGULAR)
    fun getSecondaryStyle(style: TextStyle) = style.spec(REGULAR)
    fun lightSpec(style: TextStyle) = style.spec(LIGHT)
    fun medium(style: TextStyle) = style.spec(MEDIUM)
    fun bold(style: TextStyle) = style.spec(BOLD)
    fun boldSpec(style: TextStyle) = style.spec(BOLD)
    fun titleSpec(style: TextStyle) = style.spec(BOLD)
}
