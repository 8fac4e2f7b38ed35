package display

import android.content.res.Resources

/** The screen's width in pixels. */
fun getWindowWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
