/*
 * Reads density from the application's resources on each call and truncates: 3 dp at density 2.625
 * gives 7 px, where dimens.dpToPx gives 8.
 */
package dimens

import com.norretec.mythings.application.NorretecApplication

object DimensionUtils {
    private val density get() = NorretecApplication.instance().resources.displayMetrics.density

    fun dpToPx(dp: Int): Int = (dp * density).toInt()

    fun dpToPxF(dp: Float): Float = dp * density
}
