package s3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The app's local broadcasts: b(context) gives the manager, c registers a receiver, e unregisters it. */
class a_2 private constructor(private val manager: LocalBroadcastManager) {
    fun c(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)
    fun e(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    companion object {
        @JvmStatic
        fun b(context: Context) = a_2(LocalBroadcastManager.getInstance(context))
    }
}
