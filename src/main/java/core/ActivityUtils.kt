/*
 * Gives the session-expired screen access to settings, the auth store, the keyboard, sync restart
 * and sign-out. Sign-out clears the database and preferences on the io scheduler. Once that
 * completes, it starts Home in a fresh task and finishes the given activity, if there is one.
 */
package core

import android.app.Activity
import android.content.Intent
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.features.home.activity.HomeActivity
import com.norretec.mythings.network.sync.SyncJob
import com.norretec.mythings.respository.local.ClearDataRepository
import com.norretec.mythings.utils.RxUtil
import com.norretec.mythings.utils.Utils

/** The session-expired screen's helpers, over the older program's preferences, data and sync. */
object ActivityUtils {
    /**
     * This is a getter, so every use fetches the preferences from the application again.
     */
    private val prefs get() = NorretecApplication.instance().preferenceUtils()

    fun settings() = Settings(prefs)

    fun authStore() = AuthStore

    fun hideKeyboard(activity: Activity) = Utils.hideKeyBoard(activity)

    /** The session is valid again: the sync that the expired token stopped goes on. */
    fun onLoginSuccess() = SyncJob.startSync()

    /** Removes the local data and preferences, then starts Home afresh, as the older logout does. */
    fun signOut(activity: Activity?) {
        val app = NorretecApplication.instance()
        ClearDataRepository(app.database().deleteDao, prefs).deleteAllDataWithPreference()
            .compose(RxUtil.applyCompletableSchedulers())
            .subscribe {
                // Starting from the application context requires NEW_TASK, and CLEAR_TASK removes
                // every activity of the old task.
                app.startActivity(Intent(app, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity?.finish()
            }
    }

    /** A provider sign-in signed the user out: the local data goes too. */
    fun handleSignOutCompletion(completion: (Boolean) -> Unit) {
        signOut(null)
        // Called at once with true, before the data removal started by signOut has finished.
        completion(true)
    }
}
