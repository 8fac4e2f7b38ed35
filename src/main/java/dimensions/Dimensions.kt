package dimensions

import android.content.res.Resources

/** Density-independent pixels to whole pixels on this screen. */
val Int.dp: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.density)
