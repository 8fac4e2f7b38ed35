/*
 * Start-up state kept in the application's preferences, and the steps the start-up screen takes to
 * hand over to home. UserDefaults and AppState store nothing themselves apart from isMigrating:
 * each other property reads the preferences on access, so one shared instance of each, served by
 * userDefaults() and appState(), is enough. A merge is marked by migrateOrNukeDB and ends only
 * through markMigrationFinished, which records the current database version first.
 */
package util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.crashlytics.android.Crashlytics
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.sync.SyncJob
import database.DbVersion
import helpers.DbVersionStore
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * A getter, not a stored value, so each use fetches the preferences from the current application
 * instance.
 */
private val prefs get() = NorretecApplication.instance().preferenceUtils()

/** The signed-in user as the older program stores it: a user's (not a temporary) access token. */
class UserDefaults internal constructor() {
    // Needs both a non-empty token and the temporary flag off; a temporary token counts as signed
    // out.
    val isLoggedIn: Boolean
        get() = !prefs.accessToken.isNullOrEmpty() && !prefs.isTempAccessToken
}

/** Where the start-up stands: first launch, a merge of the stored data left unfinished, an update due. */
class AppState internal constructor() {
    /**
     * True until markFirstLaunchHandled stores the flag; nothing here sets it back.
     */
    val isFirstLaunch: Boolean
        get() = !prefs.getBooleanPreference("startupFirstLaunchHandled")

    /** Set when a merge starts and cleared when its update finishes, so an interrupted merge runs again. */
    var migrateOrNukeDB: Boolean
        get() = prefs.getBooleanPreference("migrateOrNukeDB")
        set(value) = prefs.setBooleanPreference("migrateOrNukeDB", value)

    val shouldMergeUserData: Boolean
        get() = migrateOrNukeDB

    /**
     * Due when the stored version is below the current one: stored 3 with current 5 asks for an
     * update, while a stored version equal to or above the current one does not.
     */
    val shouldUpdateDB: Boolean
        get() = DbVersionStore.getInstance().getVersionFromPreference() < DbVersion.current.rawValue

    /**
     * Held in memory only, so unlike migrateOrNukeDB it is false again on every process start.
     */
    var isMigrating = false

    fun markFirstLaunchHandled() = prefs.setBooleanPreference("startupFirstLaunchHandled", true)

    /**
     * The version is stored before the flag is cleared, so an interruption between the two leaves
     * the flag set and the merge runs again.
     */
    fun markMigrationFinished() {
        DbVersionStore.getInstance().setVersion(DbVersion.current.rawValue)
        migrateOrNukeDB = false
    }
}

private val userDefaults = UserDefaults()
private val appState = AppState()
/**
 * One background thread, so tasks given to backgroundExecutor run one at a time in the order they
 * were submitted.
 */
private val background = Executors.newSingleThreadExecutor()

fun userDefaults() = userDefaults

fun appState() = appState

fun backgroundExecutor(): Executor = background

/** The app's error log (Crashlytics in the older program). */
fun logToRollbar(message: String, tag: String? = null) {
    // Goes to Timber at info level, tagged Startup unless a tag is given, and also to the
    // Crashlytics log.
    Timber.tag(tag ?: "Startup").i(message)
    Crashlytics.log(message)
}

/** Home becomes the app's only screen. */
fun addActivityStacking(intent: Intent): Intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

/** Before home opens: the app version is recorded, as the older splash records it. */
fun prepareHomeLaunch() = prefs.setIntPreference("app_version", 123002)

/** The first launch after an update pulls the whole account. */
fun onFirstSignIn() = SyncJob.startFullSync()

/**
 * Only writes a log line; a regular launch starts no sync.
 */
fun onRegularLaunch() = logToRollbar("Regular launch")

/** The start-up screen hands over to home with the older splash's transition. */
fun setFirstActivityInApp(activity: Activity) =
    activity.overridePendingTransition(R.anim.right_to_left_start, R.anim.right_to_left_end)

/** The app's store page. */
fun openPlayStoreForm(activity: Activity) {
    // The market scheme is resolved by an installed store app, and the running app's own package
    // name picks the page.
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
}
