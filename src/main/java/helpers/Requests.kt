package helpers

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.norretec.mythings.application.NorretecApplication
import gc.ApiResponse
import org.json.JSONObject
import timber.log.Timber

/**
 * The newer screens' JSON calls to the app's backend, on the same host as the older REST client
 * (the setting norretec.api.url) and with the signed-in user's token.
 */
object Requests {
    private val queue: RequestQueue by lazy { Volley.newRequestQueue(NorretecApplication.instance()) }

    val baseUrl: String
        get() = System.getProperty("norretec.api.url", "https://api.inventory-app.example")

    /**
     * Sends [params] (if any) as JSON to [path] with a Volley [method]. The callback runs on the main
     * thread with the status code, the answer and, on failure, the error. A loader call (a screen's
     * first load) is given longer to answer.
     */
    fun request(
        isLoader: Boolean = false,
        method: Int,
        path: String,
        params: JSONObject?,
        callback: (Int, JSONObject?, ApiResponse?) -> Unit
    ): Request<JSONObject> {
        val request = object : JsonObjectRequest(method, baseUrl + path, params,
            { response -> callback(200, response, null) },
            { error ->
                val status = error.networkResponse?.statusCode ?: 0
                val body = error.networkResponse?.data?.let { String(it, Charsets.UTF_8) }
                val message = body?.let { runCatching { JSONObject(it).optString("error", null) }.getOrNull() }
                    ?: error.message
                Timber.w("%s %s failed: %d %s", method, path, status, message)
                callback(status, null, ApiResponse(status, message))
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): MutableMap<String, String> {
                val prefs = NorretecApplication.instance().preferenceUtils()
                val headers = HashMap<String, String>()
                if (!prefs.accessToken.isNullOrEmpty()) {
                    headers["Authorization"] = "${prefs.accessTokenType} ${prefs.accessToken}"
                }
                return headers
            }
        }
        request.setShouldCache(false)
        request.retryPolicy = DefaultRetryPolicy(if (isLoader) 30000 else 15000, 0, 1f)
        return queue.add(request)
    }

    fun cancel(request: Request<*>?) {
        request?.cancel()
    }
}
