/*
 * Gives three weights of the scale, which differ only in the number passed to spec.
 */
package style

object TextStyles {
    /** The shared text styles (this object). */
    val shared get() = this

    fun regular(style: TextStyle) = style.spec(400)
    fun semibold(style: TextStyle) = style.spec(600)
    fun bold(style: TextStyle) = style.spec(700)
}
