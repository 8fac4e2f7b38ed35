/*
 * Every member returns a spec of the given TextStyle: most call spec() with no argument, while
 * buttonStyleFor, regular and bold pass 500, 400 and 700.
 */
package design

import jd.TextStyleSpec

object TextStyles {
    /** The shared text styles (this object). */
    val default get() = this

    fun spec(style: TextStyle) = style.spec()
    fun specOrNull(style: TextStyle): TextStyleSpec? = style.spec()
    fun getFont(style: TextStyle) = style.spec()
    fun styleFor(style: TextStyle) = style.spec()
    fun buttonStyleFor(style: TextStyle) = style.spec(500)
    fun regular(style: TextStyle) = style.spec(400)
    fun bold(style: TextStyle) = style.spec(700)
}
