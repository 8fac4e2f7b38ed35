/*
 * Report screens keep the Request that request returns and hand it to cancel when they leave.
 * After cancel, the shared client's answer is still received but no longer passed on.
 */
package helpers

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import gc.ApiResponse
import org.json.JSONObject
import zi.ActivityUtils

/**
 * The report screens' JSON calls to the app's backend. They go through the newer screens' client
 * (zi.ApiClient: the older program's host and token); the Volley request returned is the call's
 * handle, and a call whose handle was cancelled reports nothing.
 */
object Requests {
    /**
     * Read on every access, so a system property set at runtime changes the next call's URL. The
     * fallback applies only while the property is unset.
     */
    val baseUrl: String
        get() = System.getProperty("norretec.api.url", "https://api.inventory-app.example")

    /**
     * Sends [params] (if any) as JSON to [path] with a Volley [method] (0 GET, 1 POST, 2 PUT, 3 DELETE).
     * The callback runs on the main thread with the status, the answer and, on failure, the error.
     */
    fun request(
        isLoader: Boolean = false,
        method: Int,
        path: String,
        params: JSONObject?,
        callback: (Int, JSONObject?, ApiResponse?) -> Unit
    ): Request<JSONObject> {
        // Built with no listeners and never queued here, it serves only as the cancelled flag that
        // the callback checks.
        val handle = JsonObjectRequest(method, baseUrl + path, params, null, null)
        // On error the JSON is withheld, and the client's error becomes an ApiResponse with its
        // status and message. A cancelled handle swallows success and failure alike.
        ActivityUtils.api().request(isLoader, method, path, params) { status, json, error ->
            if (!handle.isCanceled) callback(status, if (error == null) json else null, error?.let { ApiResponse(it.status, it.message()) })
        }
        return handle
    }

    fun cancel(request: Request<*>?) {
        request?.cancel()
    }
}
