/*
 * Shows the pre-export dialog and, for Sync & Export, waits on the sync status bus before
 * exporting. Only one wait is held at a time, in waiting.
 */
package export

import android.app.Activity
import android.app.AlertDialog
import com.norretec.mythings.features.event.RxBus
import com.norretec.mythings.network.sync.SyncJob
import io.reactivex.disposables.Disposable
import prompt.ExportPrompt

/**
 * Asks before an export whose items are not all in the cloud yet: Sync & Export starts a sync and
 * runs [exportData] once it has ended; Skip & Export (when offered) exports what is there.
 */
object ExportPromptPresenter {
    private var waiting: Disposable? = null

    fun show(activity: Activity, exportState: ExportPrompt.State, exportData: () -> Unit, skipAndExport: (() -> Unit)?, parent: Int) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle("Sync before exporting")
            .setMessage("Some items are not in the cloud yet. Sync them first, so that the export holds them.")
            .setPositiveButton("Sync & Export") { _, _ -> syncThen(exportData) }
            .setNegativeButton(android.R.string.cancel, null)
        skipAndExport?.let { skip -> dialog.setNeutralButton("Skip & Export") { _, _ -> skip() } }
        dialog.show()
    }

    private fun syncThen(then: () -> Unit) {
        // A second Sync & Export drops the earlier wait, so only the latest export runs.
        waiting?.dispose()
        var started = false
        // A status of 3 counts only after a 0 or 1 has been seen; a 3 arriving first is ignored.
        waiting = RxBus.subscribeSyncStatusMessage { message ->
            if (message.syncStatus == 0 || message.syncStatus == 1) started = true
            if (started && message.syncStatus == 3) {
                waiting?.dispose()
                then()
            }
        }
        // The subscription is in place before the sync starts, so no status message from this sync
        // is missed.
        SyncJob.startSync()
    }
}
