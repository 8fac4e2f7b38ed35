/*
 * Gathers app-wide helpers in one object: a shared thread pool and main-thread handler, the
 * application context and its display data, link opening, and a local broadcast that nodes
 * changed. It also holds a tracker that forwards JSON properties to Analytics. The pool and
 * handler are created once, when the object is first used, so every caller shares them.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import barcode.Barcode
import com.norretec.mythings.application.NorretecApplication
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONObject

/** The app's services as the scanner reaches them. */
object ActivityUtils {
    /** Broadcast (local) after the scanner changed nodes, so that lists showing them reload. */
    const val NODES_CHANGED = "NodesChanged"

    /**
     * A cached pool reuses idle threads and has no upper bound on how many it creates.
     */
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Events with their properties, logged through the app's analytics. */
    object Tracker {
        fun track(event: String, params: JSONObject) {
            val bundle = Bundle()
            // Every property is sent as a string: 3 becomes "3", and a JSON null becomes "null".
            params.keys().forEach { bundle.putString(it, params.opt(it).toString()) }
            analytics.Analytics.logEvent(event, bundle)
        }
    }

    fun executor(): Executor = executor

    fun mainHandler() = mainHandler

    fun appContext(): Context = NorretecApplication.instance()

    fun analytics() = Tracker

    fun displayMetrics(): DisplayMetrics = appContext().resources.displayMetrics

    /**
     * A smallest width of 600dp or more counts as a tablet, whatever the orientation.
     */
    fun isTablet() = appContext().resources.configuration.smallestScreenWidthDp >= 600

    fun openLink(activity: Activity, link: String) {
        val url = if (link.startsWith("http://") || link.startsWith("https://")) link else "https://$link"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun notifyDataChanged() {
        // Only receivers registered with LocalBroadcastManager for NODES_CHANGED get this
        // broadcast; system-wide receivers do not.
        LocalBroadcastManager.getInstance(appContext()).sendBroadcast(Intent(NODES_CHANGED))
    }

    /**
     * The code as the app stores it: a product barcode as read; the app's labels without
     * surrounding blanks, as linked labels are kept.
     */
    fun normalizeCode(barcode: Barcode, text: String): String = text.trim()
}
