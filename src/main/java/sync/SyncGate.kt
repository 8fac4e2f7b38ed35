/*
 * Clears the stored switch, starts a sync and shows a short message, then calls onEnabled at once,
 * without waiting for the sync.
 */
package sync

import android.app.Activity
import android.widget.Toast
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.sync.SyncJob

/** Turns cloud sync back on (the older settings' "sync_disable" switch) and starts a sync. */
object SyncGate {
    fun enableSync(activity: Activity, onEnabled: () -> Unit, containerId: Int) {
        NorretecApplication.instance().preferenceUtils().setBooleanPreference("sync_disable", false)
        SyncJob.startSync()
        Toast.makeText(activity, "Sync is on", Toast.LENGTH_SHORT).show()
        onEnabled()
    }
}
