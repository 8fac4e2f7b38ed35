/*
 * Answers account and device questions for the report screens by reading preferences, the session,
 * the package manager and the connectivity service on each call. Nothing is cached, so results
 * follow the current state. SyncSettings is an inner class that shares the same preferences and
 * context.
 */
package helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.norretec.mythings.application.NorretecApplication
import java.util.Date

/**
 * The signed-in account as the report screens see it, read from the older program's preferences.
 */
class Session(private val context: Context) {
    /**
     * Taken from the application instance rather than from context, so every Session reads the
     * same preferences.
     */
    private val prefs = NorretecApplication.instance().preferenceUtils()

    /** The signed-in user's company, as the server's profile names it. */
    fun currentCompany(): Long = zi.ActivityUtils.session().companyId

    /** When this install of the app was first made, which the account's data here starts from. */
    fun createdAt(): Date? = runCatching {
        // firstInstallTime is in milliseconds since the epoch. A failed package lookup gives null
        // instead of throwing.
        Date(context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime)
    }.getOrNull()

    /** When the version now running was installed. */
    fun activatedAt(): Date? = runCatching {
        // As with createdAt, a failed lookup gives null.
        Date(context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime)
    }.getOrNull()

    fun hasConnection(): Boolean {
        // Returns true only when an active network exists and reports itself connected. No active
        // network gives false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The sync switches of the older settings screen: "sync_disable" and "sync_only_on_wifi". */
    fun syncSettings(): SyncSettings = SyncSettings()

    /**
     * An empty token, or one flagged as temporary, counts as none. The history screen then shows
     * its offline message instead of sending a request.
     */
    fun accessToken(): String? = prefs.accessToken?.takeIf { it.isNotEmpty() && !prefs.isTempAccessToken }

    inner class SyncSettings {
        fun isEnabled(): Boolean {
            // Disabling wins over the Wi-Fi rule. With Wi-Fi only set, sync runs only when the
            // active network has Wi-Fi transport. For example, on mobile data with sync_disable
            // false and sync_only_on_wifi true, the result is false.
            if (prefs.getBooleanPreference("sync_disable")) return false
            if (!prefs.getBooleanPreference("sync_only_on_wifi")) return true
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }
    }
}
