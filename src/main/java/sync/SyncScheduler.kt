package sync

import api.SyncRequests
import com.norretec.mythings.network.sync.SyncJob
import util.UserDefaults

/** Starts the older program's sync for a signed-in user. */
object SyncScheduler {
    fun schedule(user: UserDefaults, requests: SyncRequests) {
        if (!user.isLoggedIn) return
        if (requests.full) SyncJob.startFullSync() else SyncJob.startSync()
    }
}
