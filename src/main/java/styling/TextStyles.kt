/*
 * Maps a text style to a spec. get, spec and captionStyle are the same call; the others pass 300,
 * 500 or 700 to spec.
 */
package styling

object TextStyles {
    /** The shared text styles (this object). */
    val instance get() = this

    operator fun get(style: TextStyle) = style.spec()
    fun spec(style: TextStyle) = style.spec()
    fun captionStyle(style: TextStyle) = style.spec()
    fun getSubtle(style: TextStyle) = style.spec(300)
    fun buttonSpec(style: TextStyle) = style.spec(500)
    fun titleStyle(style: TextStyle) = style.spec(700)
}
