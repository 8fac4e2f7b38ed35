/*
 * Posts to the main looper in this order: 50 once the database is open, 100 after the clean-up,
 * then onDone.
 */
package migration

import android.os.Handler
import android.os.Looper
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.respository.local.MarkDeleteRepository

/**
 * Brings the stored data up to date off the main thread: opens the database (Room runs its
 * migrations), then the older program's clean-up after an update (records that never got a cloud id).
 * Progress (0-100) and the end are reported on the main thread.
 */
object DbTaskManager {
    fun migrate(onDone: () -> Unit, onProgress: (Int) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val db = NorretecApplication.instance().database()
            // Asking for the writable database makes Room open it and run any pending migrations
            // now, rather than at the first query.
            db.openHelper.writableDatabase
            main.post { onProgress(50) }
            // blockingGet waits for the delete, so 100 and onDone are posted only after it ends.
            MarkDeleteRepository(db.markDeleteDao).deleteRecordsWithoutCloudID().blockingGet()
            main.post { onProgress(100) }
            main.post { onDone() }
        }.start()
    }
}
