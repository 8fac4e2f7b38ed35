/*
 * Turns report events and screen views into FirebaseAnalyticsEventHandler calls. Each Event
 * carries the name that is logged, and track copies a JSON property map into a Bundle of strings.
 */
package tracking

import android.content.Context
import android.os.Bundle
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler
import org.json.JSONObject

/** Report events, logged through the older program's analytics handler. */
class AnalyticsTracker(context: Context) {
    private val handler = FirebaseAnalyticsEventHandler(context)

    /**
     * The constant names are lowerCamel; eventName holds the string that is actually logged.
     */
    enum class Event(val eventName: String) {
        sortByColumn("Sort_By_Column"),
        filterTransactionsReport("Filter_Transactions_Report"),
        modifyDateFilter("Modify_Date_Filter"),
        startTransactionsReportExport("Start_Transactions_Report_Export"),
        completeTransactionsReportExport("Complete_Transactions_Report_Export")
    }

    fun track(event: Event, properties: JSONObject?) {
        val bundle = Bundle()
        // Every value is stored as its toString, so numbers and booleans arrive as text and a JSON
        // null becomes "null"; null properties give an empty Bundle.
        properties?.keys()?.forEach { key -> bundle.putString(key, properties.opt(key)?.toString()) }
        handler.recordFirebaseEvent(event.eventName, bundle)
    }

    fun screen(name: String) {
        // All screen views share one event name, with the screen name as a parameter.
        handler.recordFirebaseEvent("Screen_Viewed", Bundle().apply { putString("screen", name) })
    }
}
