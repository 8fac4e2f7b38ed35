/*
 * Converts Float dp to unrounded pixels with the application's display density.
 */
package uc

import com.norretec.mythings.application.NorretecApplication

fun Float.dpToPxFloat(): Float = this * NorretecApplication.instance().resources.displayMetrics.density
