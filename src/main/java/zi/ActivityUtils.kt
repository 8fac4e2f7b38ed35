/*
 * Gathers app-wide helpers behind one object that holds state shared by every screen: a
 * main-thread Handler, a cached thread pool, one lazily built ApiClient, a TooltipManager, and a
 * cached UserSession tied to the access token it was built under. Most members are aliases that
 * forward to a single implementation, so a change to setStatusBarTheme, session() or preferences()
 * reaches every alias. session() may block its caller for up to five seconds. logOut clears the
 * data asynchronously, and only after that does it reset the cached session and open the home
 * screen.
 */
package zi

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import aj.UserSession
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import bj.TooltipManager
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.NorretecDb
import com.norretec.mythings.features.home.activity.HomeActivity
import com.norretec.mythings.features.signin.activity.SignInActivity
import com.norretec.mythings.network.api.NorretecApi
import com.norretec.mythings.respository.local.ClearDataRepository
import ic.Analytics
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The main thread's handler. */
fun mainHandler() = ActivityUtils.mainHandler()

/**
 * What the newer screens share: the app's context, threads and display; the signed-in session,
 * settings, backend and analytics; the window's look, transitions, keyboard and common routes.
 * Several names stand for one job, as the screens call it.
 */
object ActivityUtils {
    // Bound to the main looper, so any work posted to it runs on the UI thread; every caller
    // shares this one instance.
    private val handler = Handler(Looper.getMainLooper())
    // A cached pool adds a thread for each concurrent task and reuses idle ones, so submitted work
    // never waits behind a fixed thread count.
    private val pool: Executor = Executors.newCachedThreadPool()
    // Holds the cached session and the access token it was created under; session() compares the
    // token with the stored one to decide whether to rebuild.
    private var session: UserSession? = null
    private var sessionToken: String? = null
    private val tooltips = TooltipManager()
    // Built on first use, then shared by api() and sessionToken().
    private val client by lazy { ApiClient() }

    // Context, threads, display

    fun appContext(): Context = NorretecApplication.instance()
    fun context() = appContext()

    // The JVM getter is renamed because this property's default getter, getMainHandler, would
    // clash with the function getMainHandler below.
    @get:JvmName("mainHandlerValue")
    val mainHandler: Handler get() = handler
    fun mainHandler() = handler
    fun getMainHandler() = handler

    val executor: Executor get() = pool
    fun pooledExecutor() = pool
    fun backgroundExecutor() = pool

    fun logInfo(message: String) = Timber.i(message)

    fun newDisplayMetrics() = DisplayMetrics()
    fun displayMetrics(): DisplayMetrics = appContext().resources.displayMetrics
    fun screenWidth() = displayMetrics().widthPixels
    // 600 dp of smallest width is the tablet threshold; a phone 411 dp wide is therefore no
    // tablet, whichever way it is held.
    fun isTablet() = appContext().resources.configuration.smallestScreenWidthDp >= 600

    /** Phones keep portrait; tablets turn freely. */
    fun defaultOrientation() =
        if (isTablet()) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    fun tooltipManager() = tooltips

    // Session, settings, backend, analytics

    /**
     * A signed-in session without its profile yet waits (5 s at most) for it, so the first screen sees the account.
     * A session belongs to the token it was made with: after another sign-in the profile is read again.
     */
    fun session(): UserSession {
        val prefs = NorretecApplication.instance().preferenceUtils()
        // The cached session is kept only while the stored token equals the one it was built with;
        // any sign-in or sign-out that changes accessToken builds a new one, and a null token
        // matches a null token.
        return session?.takeIf { sessionToken == prefs.accessToken } ?: UserSession(prefs).also {
            session = it
            sessionToken = prefs.accessToken
            if (it.isLoggedIn() && it.userId == null) {
                // The latch blocks the calling thread until refresh calls back or five seconds
                // pass; the result of await is not checked, so after a timeout the session is
                // returned still without a userId.
                val loaded = CountDownLatch(1)
                it.refresh { loaded.countDown() }
                loaded.await(5, TimeUnit.SECONDS)
            }
        }
    }
    fun getSession() = session()
    fun userSession() = session()
    fun currentUser() = session()
    fun appData() = session()

    /** The session is read again from the stored profile at its next use. */
    fun resetSession() {
        // The remembered token is kept, but with session null the takeIf in session() has nothing
        // to keep, so the next call builds afresh.
        session = null
    }

    /** Keeps the session's profile for later starts, or drops it so that it is fetched again. */
    fun saveState() = session().save()
    fun clearState() = session().clear()

    // Builds a new wrapper on each call; the wrapper holds only the PreferenceUtils reference, so
    // all instances read and write the same stored values.
    fun preferences() = AppPreferences(NorretecApplication.instance().preferenceUtils())
    fun prefs() = preferences()
    fun getPrefs() = preferences()
    fun userPreferences() = preferences()
    fun getUserPreferences() = preferences()
    fun markPushPromptShown(activity: Activity, shown: Boolean) = preferences().setPushTipSeen(shown)

    /** The older program's REST client. */
    fun apiClient(): NorretecApi = NorretecApplication.instance().norretecApi()
    fun api() = client
    // Makes a new Token view on each call; every view uses the same shared client.
    fun sessionToken() = client.Token()

    fun analytics() = Analytics
    fun tracker() = Analytics
    fun analyticsTracker() = Analytics
    fun getAnalytics() = Analytics
    fun getAnalyticsTracker() = Analytics

    /** Alert screens listen for this to show the alerts again. */
    fun refreshAlerts() = LocalBroadcastManager.getInstance(appContext()).sendBroadcast(Intent(REFRESH_ALERTS))
    // Receivers register for this exact action string with LocalBroadcastManager, so renaming it
    // stops delivery.
    const val REFRESH_ALERTS = "RefreshAlerts"

    // The window

    /** The newer screens are light: a white status bar with dark icons. */
    fun setStatusBarTheme(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        // The bar color and the LIGHT_STATUS_BAR flag change together: the flag gives dark icons
        // on the white bar, and clearing it gives light icons on the primary color. Only that one
        // bit is set or cleared, and the window's other UI flags are kept.
        activity.window.statusBarColor = if (light) activity.getColor(R.color.white) else activity.getColor(R.color.primary_color)
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    // Every alias below passes its flag straight on, so true always means the white bar with dark
    // icons.
    fun applyStatusBar(activity: Activity, isNewStyle: Boolean) = setStatusBarTheme(activity, isNewStyle)
    fun applyWindowStyle(activity: Activity, light: Boolean) = setStatusBarTheme(activity, light)
    fun setScreenActive(activity: Activity, light: Boolean) = setStatusBarTheme(activity, light)
    fun setTransparentStatusBar(activity: Activity, light: Boolean) = setStatusBarTheme(activity, light)
    fun setEdgeToEdge(activity: Activity, light: Boolean) = setStatusBarTheme(activity, light)
    fun applyScreenSettings(activity: Activity, light: Boolean) = setStatusBarTheme(activity, light)
    fun setScreenVisible(activity: Activity, light: Boolean) = setStatusBarTheme(activity, light)
    fun markVisible(activity: Activity, light: Boolean) = setStatusBarTheme(activity, light)
    fun setAppResumed(activity: Activity, light: Boolean) = setStatusBarTheme(activity, light)

    fun hideKeyboard(activity: Activity) {
        // Without a focused view, the decor view's window token is used, so the call still targets
        // this activity's window.
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
    fun hideSoftKeyboard(activity: Activity) = hideKeyboard(activity)

    /**
     * Runs the block now, unless the activity is closing: its content must be set within onCreate,
     * before the fragments it hosts are put into their containers.
     */
    fun runOnReady(activity: Activity, block: () -> Unit) {
        // A finishing activity skips the block entirely; nothing is deferred or retried later.
        if (!activity.isFinishing) block()
    }
    fun runWhenReady(activity: Activity, block: () -> Unit) = runOnReady(activity, block)

    // Transitions and routes

    /** Forward: the new screen slides in from the right. */
    fun applyNavigationTransition(activity: Activity) =
        activity.overridePendingTransition(R.anim.right_to_left_start, R.anim.right_to_left_end)
    fun applyExitTransition(activity: Activity) = applyNavigationTransition(activity)
    fun finishTransition(activity: Activity) = applyNavigationTransition(activity)

    /** Back: the screen below slides in from the left. */
    fun applyBackTransition(activity: Activity) =
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    fun backPressed(activity: Activity) = applyBackTransition(activity)

    /** The screens above the one started are closed, and an open one is reused. */
    fun withFlags(intent: Intent): Intent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    /** The intent may be started from the application's context. */
    fun prepareIntent(intent: Intent): Intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Back to the home screen, closing the screens above it. */
    fun finishToHome(activity: Activity) {
        activity.startActivity(withFlags(Intent(activity, HomeActivity::class.java)))
        // The pending transition is set after startActivity so that it applies to this launch.
        applyBackTransition(activity)
    }
    fun returnToRoot(activity: Activity) = finishToHome(activity)

    fun goToLogin(activity: Activity) {
        activity.startActivity(Intent(activity, SignInActivity::class.java))
        // finish removes only the current screen, so back does not return to it; the screens below
        // it stay.
        activity.finish()
    }

    /** Signs out as the older account screen does: all local data and settings go, then home. */
    fun logOut(activity: Activity) {
        val app = NorretecApplication.instance()
        val database: NorretecDb = app.database()
        // The clearing runs asynchronously, and the session is reset only once it completes, so a
        // session() call before then still sees the old profile.
        ClearDataRepository(database.deleteDao, app.preferenceUtils()).deleteAllDataWithPreference().subscribe {
            resetSession()
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finish()
        }
    }

    fun openUrl(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // When no app handles the URL, the failure is only logged and the user sees nothing.
            Timber.w(e, "No app opens %s", url)
        }
    }

    /** The app's page in the Play store. */
    fun openUpdate(activity: Activity) = openUrl(activity, "market://details?id=" + activity.packageName)

    // A null message gives a dialog with only a title; onOk runs only from the OK button, never
    // when a cancelable dialog is dismissed.
    fun showPrompt(activity: Activity, title: String, message: String?, onOk: (() -> Unit)?, cancelable: Boolean) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk?.invoke() }
            .show()
    }

    /** Offers to write to support, with the message as the mail's subject. */
    fun showContactSupportDialog(activity: Activity, message: String, supportEmail: String?, onClose: (() -> Unit)?, cancelable: Boolean) {
        // The message is encoded into the subject, so spaces and ampersands survive; a null
        // address gives mailto: with no recipient. onClose runs only from Cancel, not from Email
        // support or a back dismissal.
        AlertDialog.Builder(activity).setTitle("Contact support").setMessage(message).setCancelable(cancelable)
            .setPositiveButton("Email support") { _, _ ->
                openUrl(activity, "mailto:" + supportEmail.orEmpty() + "?subject=" + Uri.encode(message))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onClose?.invoke() }
            .show()
    }
}
