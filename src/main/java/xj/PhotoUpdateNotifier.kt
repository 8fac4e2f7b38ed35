/*
 * Sends local broadcasts with only an action string. Screens must register receivers for these two
 * actions.
 */
package xj

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norretec.mythings.application.NorretecApplication

/** Tells the screens that show photos that the photo preview changed a list (a local broadcast). */
object PhotoUpdateNotifier {
    const val PICKED_PHOTOS_CHANGED = "PickedPhotosChanged"
    const val NODE_PHOTOS_CHANGED = "NodePhotosChanged"

    fun notifyPickedPhotosChanged() = send(PICKED_PHOTOS_CHANGED)

    fun notifyNodePhotosChanged() = send(NODE_PHOTOS_CHANGED)

    private fun send(action: String) {
        // Uses the application context, so sending needs no activity.
        LocalBroadcastManager.getInstance(NorretecApplication.instance()).sendBroadcast(Intent(action))
    }
}
