/*
 * Replaces a colour's alpha and keeps its red, green and blue; 128 gives about half opacity.
 */
package graphics

import android.graphics.Color

object ColorAlpha {
    /** The colour with its alpha (0 transparent to 255 opaque) replaced. */
    fun withAlpha(color: Int, alpha: Int) = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
}
