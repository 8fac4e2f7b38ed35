/*
 * Converts dp to pixels with the application's display density, or the system's when there is no
 * application instance.
 */
package uc

import android.content.res.Resources
import com.norretec.mythings.application.NorretecApplication
import kotlin.math.roundToInt

private val density: Float
    get() = (NorretecApplication.instance()?.resources ?: Resources.getSystem()).displayMetrics.density

/** Density-independent pixels to pixels. */
fun dpToPx(dp: Float): Float = dp * density

/**
 * Example: 3 dp at density 2.75 is 8.25, which rounds to 8.
 */
fun Int.dpToPx(): Int = (this * density).roundToInt()
