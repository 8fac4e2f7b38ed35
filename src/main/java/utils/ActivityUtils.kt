/*
 * Gives the newer screens one object with many alias names for a small set of shared operations.
 * Most members pass straight through to Shared and differ only in name, in groups that share one
 * call each: session, preferences, main handler, status bar theme, and the navigation and back
 * transitions. Only the modal transition, openUpgrade, bulk action logging and the fields-changed
 * broadcast do their own work, using the activity, Analytics and the local broadcast manager.
 */
package utils

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norretec.mythings.R
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity
import ic.Analytics
import timber.log.Timber
import zi.ActivityUtils as Shared

/** Sets the screen's status bar: white with dark icons when light. */
fun setLightStatusBar(activity: Activity, light: Boolean) = Shared.setStatusBarTheme(activity, light)

/** The newer screens' shared helpers under the names these screens use; zi.ActivityUtils does the work. */
object ActivityUtils {
    // appContext serves Shared's context, and mainHandler and getMainHandler below make the same
    // call.
    fun appContext() = Shared.appContext()
    fun mainHandler() = Shared.mainHandler()
    fun getMainHandler() = Shared.mainHandler()
    fun getDisplayMetrics() = Shared.displayMetrics()
    fun isTablet() = Shared.isTablet()
    fun logError(message: String?) = Timber.e(message)

    // appState, getSession and currentUser all return the same Shared.session() result.
    fun appState() = Shared.session()
    fun getSession() = Shared.session()
    fun currentUser() = Shared.session()
    fun userPreferences() = Shared.preferences()
    fun getPreferences() = Shared.preferences()
    fun apiClient() = Shared.api()
    // Both return the Analytics object itself, not a new instance.
    fun analytics() = Analytics
    fun currentContext() = Analytics

    /** Logs a bulk action and whether it went through. */
    fun logBulkAction(action: Any, parent: Any?, success: Boolean) =
        Analytics.logEvent("BulkAction", mapOf("Action" to action, "Success" to success))

    /** Custom field screens listen for this to show the fields again. */
    fun notifyFieldsChanged() = LocalBroadcastManager.getInstance(Shared.appContext()).sendBroadcast(Intent(FIELDS_CHANGED))
    // The action the fields-changed broadcast carries; it goes through the local broadcast
    // manager, so only receivers registered with that manager for this same string get it.
    const val FIELDS_CHANGED = "CustomFieldsChanged"

    // These eight names all make the same call with the same arguments, so any of them behaves
    // like the others.
    fun setLightStatusBar(activity: Activity, light: Boolean) = Shared.setStatusBarTheme(activity, light)
    fun configureActivity(activity: Activity, light: Boolean) = Shared.setStatusBarTheme(activity, light)
    fun onScreenResumed(activity: Activity, light: Boolean) = Shared.setStatusBarTheme(activity, light)
    fun applyStatusBarStyle(activity: Activity, light: Boolean) = Shared.setStatusBarTheme(activity, light)
    fun applySystemBarStyle(activity: Activity, light: Boolean) = Shared.setStatusBarTheme(activity, light)
    fun setForeground(activity: Activity, light: Boolean) = Shared.setStatusBarTheme(activity, light)
    fun updateStatusBar(activity: Activity, light: Boolean) = Shared.setStatusBarTheme(activity, light)
    fun configureStatusBar(activity: Activity, light: Boolean) = Shared.setStatusBarTheme(activity, light)
    fun hideKeyboard(activity: Activity) = Shared.hideKeyboard(activity)

    // Opening uses the navigation transition; the four names after it all use the back transition.
    fun overrideOpenTransition(activity: Activity) = Shared.applyNavigationTransition(activity)
    fun overrideCloseTransition(activity: Activity) = Shared.applyBackTransition(activity)
    fun applyBackTransition(activity: Activity) = Shared.applyBackTransition(activity)
    fun onScreenClosed(activity: Activity) = Shared.applyBackTransition(activity)
    fun handleBackNavigation(activity: Activity) = Shared.applyBackTransition(activity)

    /** A modal screen slides up from the bottom. */
    fun overrideModalTransition(activity: Activity) = activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    fun configureIntent(intent: Intent) = Shared.prepareIntent(intent)

    /** The app's plans are bought on the older purchase screen. */
    fun openUpgrade(activity: Activity) {
        // The purchase screen starts first and its transition is overridden right after, since the
        // override applies to the start that has just been made.
        activity.startActivity(Intent(activity, PurchaseSubscriptionActivity::class.java))
        // An exit animation of 0 leaves the screen underneath still while the purchase screen
        // slides up.
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0)
    }
}
