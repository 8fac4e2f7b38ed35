/*
 * Gives the team screens one way into the app's session, network client, analytics and screen
 * transitions. Each accessor builds a fresh wrapper on every call. currentCompany reads the
 * session id anew each time. context() returns a Requests whose get forwards to
 * ActivityUtils.api(). analytics() returns a Tracker that copies a JSON object into a Bundle
 * before logging it.
 */
package app.shared.core.services.helpers

import android.app.Activity
import android.os.Bundle
import app.shared.core.network.ApiResponse
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler
import org.json.JSONObject
import zi.ActivityUtils

/** What the team screens reach of the app: the company, the backend, analytics, transitions. */
object ActivityHelper {
    class Company(val id: Long)

    /** The backend, as the team screens call it; callbacks run off the main thread. */
    class Requests {
        /**
         * Forwards url and body with 0 as the first argument. The status reaches the callback as
         * text, and any error is wrapped in an ApiResponse that keeps its message and the same
         * status.
         */
        fun get(authorized: Boolean, page: Int, url: String, body: JSONObject?, callback: (String, JSONObject?, ApiResponse?) -> Unit) =
            ActivityUtils.api().call(0, url, body) { status, json, error ->
                callback(status.toString(), json, error?.let { ApiResponse(it.message, status) })
            }
    }

    /** Logs events with their properties through the app's Firebase event handler. */
    class Tracker {
        fun track(event: String, properties: JSONObject) {
            val bundle = Bundle()
            // Every value is stored with putString through its toString, so numbers, booleans and
            // nested objects arrive as their text form.
            properties.keys().forEach { key -> bundle.putString(key, properties.opt(key)?.toString()) }
            FirebaseAnalyticsEventHandler(NorretecApplication.instance()).recordFirebaseEvent(event, bundle)
        }
    }

    /**
     * Read from the session on each call, so a change of session shows up in the next call.
     */
    fun currentCompany() = Company(ActivityUtils.session().id())

    /**
     * A new Requests each time; it holds no state of its own.
     */
    fun context() = Requests()

    fun analytics() = Tracker()

    /** Going back: the screen below slides in. */
    fun onActivityBack(activity: Activity) = ActivityUtils.applyBackTransition(activity)
}
