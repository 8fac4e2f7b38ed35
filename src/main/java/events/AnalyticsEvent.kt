/*
 * Turns a JSON object of properties into a Bundle of strings and logs it under the event type's
 * name; trackScreen passes a screen name straight to the screen log.
 */
package events

import android.os.Bundle
import analytics.Analytics
import org.json.JSONObject

/** The item screens' analytics events, logged through the app's analytics. */
object AnalyticsEvent {
    @Suppress("EnumEntryName")
    enum class Type { bulkDeleted }

    fun logEvent(type: Type, properties: JSONObject) {
        val bundle = Bundle()
        properties.keys().forEach { bundle.putString(it, properties.get(it).toString()) }
        Analytics.logEvent(type.name, bundle)
    }
}

fun trackScreen(screenName: String) = Analytics.logScreen(screenName)
