/*
 * Lets the newer screens reach the older program's item details and sync. The item is loaded on
 * the shared pool, and its screen is started from the application's context.
 */
package zi

import actions.NodeActions
import android.content.Intent
import bg.ItemSheet
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.sync.SyncJob
import entity.NodeEntity
import java.util.concurrent.Executor

/** The pool that the newer screens run their database and network work on. */
fun backgroundExecutor(): Executor = ActivityUtils.backgroundExecutor()

/** Opens the item's details, where its quantity is changed, over whatever screen is showing. */
fun changeQuantity(action: ItemSheet.Action, itemId: String?, animated: Boolean) {
    backgroundExecutor().execute {
        // The item is loaded off the main thread; if loading finds nothing, nothing opens and no
        // error is reported.
        val item = NodeEntity.load(itemId) ?: return@execute
        val app = NorretecApplication.instance()
        // NEW_TASK is required because the application context is not an activity.
        app.startActivity(NodeActions.detailsIntent(app, item).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Sends the saved changes to the cloud. */
fun saveChanges() = SyncJob.startSync()
