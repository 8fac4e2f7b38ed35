/*
 * Gives the merge flow the signed-in user's id and name, a sync trigger, a main-thread Handler,
 * and a preference flag that marks the merge as done. AccountUser and Settings keep no state of
 * their own: every call reads the session or writes the preferences afresh, so getCurrentUser and
 * getSettings can hand out new instances freely.
 */
package core.common.app.services.helpers

import android.os.Handler
import android.os.Looper
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.sync.SyncJob
import com.norretec.mythings.objects.UserAccount
import zi.ActivityUtils

/** What the merge flow reads of the signed-in account and the device's settings. */
object ActivityHelper {
    /**
     * Created once when the object loads, bound to the main looper, and shared by every caller of
     * getMainHandler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The signed-in user's company and name, as the session holds them. */
    class AccountUser {
        /** The company's id: the account that the merge fills. */
        fun getId(): Long = ActivityUtils.session().id()

        // Joins the name parts that are present with a space, so a first name "Ann" with no last
        // name gives "Ann"; with neither part, the email is used, and that may be null.
        fun getName(): String? = ActivityUtils.session().run {
            listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { email }
        }

        /** Sends and fetches the account's items with the app's sync. */
        fun sync() = SyncJob.startSync()
    }

    /** The device's own record that the merge has been done. */
    class Settings {
        /**
         * Writes the flag as a boolean preference under MEGA_MERGE_COMPLETED.
         */
        fun setMegaMergeCompleted(completed: Boolean) =
            NorretecApplication.instance().preferenceUtils().setBooleanPreference(MEGA_MERGE_COMPLETED, completed)
    }

    /**
     * The key names the stored flag, so changing it would leave any value written under the old
     * key unread.
     */
    const val MEGA_MERGE_COMPLETED = "mega_merge_completed"

    @JvmStatic
    fun getCurrentUser() = AccountUser()

    @JvmStatic
    fun getMainHandler() = handler

    /** The signed-in account, or null for a guest. */
    @JvmStatic
    fun getUserAccount(): UserAccount? = UserAccount.current()

    @JvmStatic
    fun getSettings() = Settings()
}
