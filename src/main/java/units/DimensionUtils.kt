/*
 * Converts dp to pixels through dimens.dpToPx, in whole numbers both ways.
 */
package units

object DimensionUtils {
    fun dpToPx(dp: Int): Int = dimens.dpToPx(dp)
}
