/*
 * A process-wide holder for one pending dialog and its activity, plus pass-throughs to Shared and
 * Timber. setPending and setOwner only store references; nothing here dismisses the dialog or
 * clears them, so callers set them back to null when the screen closes.
 */
package util

import android.app.Activity
import android.app.Dialog
import timber.log.Timber
import zi.ActivityUtils as Shared

/** The main thread's handler. */
fun mainHandler() = Shared.mainHandler()

/** Holds the dialog a screen left open (and the screen) until the screen closes; and shared helpers. */
object ActivityUtils {
    private var pending: Dialog? = null
    private var owner: Activity? = null

    fun instance() = this
    fun pending() = pending
    fun setPending(dialog: Dialog?) { pending = dialog }
    fun setOwner(activity: Activity?) { owner = activity }

    fun markResumed(activity: Activity, firstLaunch: Boolean) = Shared.setStatusBarTheme(activity, true)
    fun logError(message: String) = Timber.e(message)
}
