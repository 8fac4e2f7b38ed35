/*
 * Keeps the fraction: 1.5 dp at density 3 gives 4.5 px.
 */
package dimension

import android.content.res.Resources

object DimensionUtils {
    /** Density-independent pixels to pixels on this screen. */
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
