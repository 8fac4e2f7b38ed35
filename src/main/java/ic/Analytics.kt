/*
 * Turns event names and parameter maps into analytics bundles sent through one shared handler.
 */
package ic

import android.os.Bundle
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler
import org.json.JSONObject

/**
 * Logs the newer screens' events as the older program logs its own: through
 * FirebaseAnalyticsEventHandler, with the parameters in a bundle.
 */
object Analytics {
    /**
     * Built on first use over the application instance and reused for every event.
     */
    private val handler by lazy { FirebaseAnalyticsEventHandler(NorretecApplication.instance()) }

    fun logEvent(name: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        // Every value is sent as a string. A null value puts a null string under its key.
        params.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        handler.recordFirebaseEvent(name, bundle)
    }

    /** An event of the newer screens' trackers: its name is the event's own, its data the JSON's keys. */
    fun track(event: Any, data: JSONObject? = null) {
        // The event's toString becomes its name. With no data, the event is sent with an empty
        // bundle.
        logEvent(event.toString(), data?.keys()?.asSequence()?.associateWith { data.opt(it) }.orEmpty())
    }

    fun logEvent(event: Any) = track(event)
}
