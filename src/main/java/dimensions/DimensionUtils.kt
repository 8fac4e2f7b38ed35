/*
 * Whole dp in, unrounded float pixels out, using the application's resources.
 */
package dimensions

import com.norretec.mythings.application.NorretecApplication

object DimensionUtils {
    fun dpToPx(dp: Int): Float = dp * NorretecApplication.instance().resources.displayMetrics.density
}
