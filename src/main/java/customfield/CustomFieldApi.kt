/*
 * Calls the backend's custom-attribute endpoints. call wraps the REST client, turns any failure
 * into an ApiError and posts the result; deleteField and updateFields are thin forms of it.
 * loadFields instead blocks its caller until the list arrives or ten seconds pass.
 */
package customfield

import network.ApiError
import network.ErrorType
import org.json.JSONObject
import zi.ActivityUtils
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The company's custom fields on the backend. Callbacks run on the main thread. */
object CustomFieldApi {
    /** Methods as zi.ApiClient counts them: 0 GET, 1 POST, 2 PUT, 3 DELETE. */
    fun call(method: Int, path: String, body: JSONObject?, callback: (JSONObject?, ApiError?) -> Unit) {
        ActivityUtils.api().call(method, path, body) { status, json, error ->
            val failure = error?.let {
                // A failure whose body has error_type "limit_reached" becomes LimitReached, and
                // any other failure becomes Other; the body json is still passed along with the
                // error.
                ApiError(status, it.message, if (json?.optString("error_type") == "limit_reached") ErrorType.LimitReached else ErrorType.Other)
            }
            // The result is posted through ActivityUtils.mainHandler(), so the callback runs later
            // and never inside the client's own callback.
            ActivityUtils.mainHandler().post { callback(json, failure) }
        }
    }

    /**
     * Method 3 is DELETE, aimed at the field's own id.
     */
    fun deleteField(field: CustomField, callback: (JSONObject?, ApiError?) -> Unit) =
        call(3, "/api/v2/custom_attributes/${field.id}", null, callback)

    fun updateFields(endpoint: String, json: JSONObject, callback: (JSONObject?, ApiError?) -> Unit) =
        call(2, endpoint, json, callback)

    /** The company's fields by position, waited for (ten seconds at most); null when they can't be had. */
    fun loadFields(): ArrayList<CustomField>? {
        // The queue hands the single answer from the client's callback to the thread waiting in
        // poll.
        val answer = LinkedBlockingQueue<Any>()
        ActivityUtils.api().call(0, "/api/v2/custom_attributes", null) { _, json, error ->
            answer.put(if (error == null && json != null) json else Unit)
        }
        // A timeout, a failed call or a body without custom_attributes all return null, while the
        // calling thread waits up to ten seconds.
        val list = (answer.poll(10, TimeUnit.SECONDS) as? JSONObject)?.optJSONArray("custom_attributes") ?: return null
        // Sorted by ascending position, so an answer listing positions 3, 1, 2 comes back as 1, 2,
        // 3.
        return ArrayList((0 until list.length()).map { CustomField.fromJson(list.getJSONObject(it)) }.sortedBy { it.position })
    }
}
