/*
 * Hides the soft keyboard by passing the activity to ActivityUtils.
 */
package extensions

import android.app.Activity
import zi.ActivityUtils

fun hideKeyboard(activity: Activity) = ActivityUtils.hideKeyboard(activity)
