/*
 * Sends asynchronous JSON requests with OkHttp and reports each one as a status, a JSON object and
 * an error. Every public form goes through call(), which first offers the request to
 * api.PasswordCalls, then builds the URL, verb and body and queues the request on a client cached
 * for each application instance. The answer is parsed leniently: a body that is not a JSON object
 * gives null JSON, and the error message comes from the body's error fields or from the HTTP
 * reason phrase.
 */
package zi

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.request.RequestInterceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/** A failed call: the HTTP status (0 when no answer came) and the server's message. */
class ApiError(val status: Int, message: String?) : Exception(message) {
    /**
     * Two names for the message given to the constructor, for callers that use either form.
     */
    val errorMessage: String? get() = message
    fun message(): String? = message
}

/**
 * JSON calls to the app's backend for the newer screens' endpoints, which the older NorretecApi
 * does not list. They go to the older client's host (the setting norretec.api.url) through its
 * RequestInterceptor, which adds the signed-in user's token to every call, as for the older
 * calls; the flag that each form takes first therefore changes nothing here. Methods count as
 * Volley's: 0 GET, 1 POST, 2 PUT, 3 DELETE. The callback runs on the network thread (on the main
 * thread for Volley's form, request) with the status, the JSON answer, and an error for a failed
 * call or a status of 400 or more.
 */
class ApiClient internal constructor() {
    /**
     * Pairs the client with the application instance it was built for, so a new application
     * instance gets a new client and interceptor.
     */
    private var built: Pair<NorretecApplication, OkHttpClient>? = null

    /** Made for the running application, whose settings hold the token (each test starts a new one). */
    private val client: OkHttpClient
        get() {
            val app = NorretecApplication.instance()
            // Reuse is decided by identity of the application instance, not by equality.
            built?.takeIf { it.first === app }?.let { return it.second }
            return OkHttpClient.Builder().addInterceptor(RequestInterceptor(app.preferenceUtils(), app)).build()
                .also { built = app to it }
        }

    /** Volley's form, which answers on the main thread as Volley does. */
    fun request(isLoader: Boolean, method: Int, path: String, params: JSONObject?, callback: (Int, JSONObject?, ApiError?) -> Unit) =
        call(method, path, params) { status, json, error -> ActivityUtils.mainHandler().post { callback(status, json, error) } }

    fun send(useBasicAuth: Boolean, method: Int, endpoint: String, root: JSONObject?, callback: (Int, JSONObject?, ApiError?) -> Unit) =
        call(method, endpoint, root, callback)

    /** The same calls in the form the session's token is used with. */
    inner class Token {
        fun request(authorized: Boolean, requestMethod: Int, endpoint: String, body: JSONObject?, callback: (Int, JSONObject?, ApiError?) -> Unit) =
            call(requestMethod, endpoint, body, callback)
    }

    /** A PUT of [requestBody], answered as the set-password screen reads it. */
    fun sendJsonRequest(usePrimaryEnv: Boolean, apiVersion: Int, apiPathOrUrl: String, requestBody: JSONObject?, callback: (String, JSONObject?, api.ApiResponse?) -> Unit) =
        call(2, apiPathOrUrl, requestBody) { status, json, error -> callback(status.toString(), json, error?.let { api.ApiResponse(it.message, status) }) }

    fun call(method: Int, path: String, body: JSONObject?, callback: (Int, JSONObject?, ApiError?) -> Unit) {
        // A true result ends the call here, and no network request is sent.
        if (api.PasswordCalls.handle(method, path, body, callback)) return
        // Full URLs are used as given; a path is appended to the configured base after its
        // trailing slashes are removed, so a base ending in /v2/ with the path /users gives
        // /v2/users.
        val url = if (path.startsWith("http")) path
            else System.getProperty("norretec.api.url", "https://api.inventory-app.example").trimEnd('/') + path
        // method indexes this table, so only 0 to 3 are accepted; any other value throws
        // ArrayIndexOutOfBoundsException before a request is made.
        val verb = arrayOf("GET", "POST", "PUT", "DELETE")[method]
        // GET sends no body; every other verb sends JSON, an empty object when body is null,
        // because OkHttp refuses a null body for POST and PUT.
        val content = if (verb == "GET") null
            else RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (body ?: JSONObject()).toString())
        client.newCall(Request.Builder().url(url).method(verb, content).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback(0, null, ApiError(0, e.message))

            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body and closes it, so it can be read only once.
                val text = response.body()?.string().orEmpty()
                // A body that is empty, an array, or not JSON gives null.
                val json = try { JSONObject(text) } catch (e: Exception) { null }
                // error_description wins over error, and an empty value counts as missing; for
                // example, an error of invalid_grant with an empty error_description gives
                // invalid_grant.
                val message = json?.optString("error_description")?.ifEmpty { null } ?: json?.optString("error")?.ifEmpty { null }
                // Only a status of 400 or more makes an error; a 2xx or 3xx answer that carries an
                // error field still passes with a null error.
                val error = if (response.code() >= 400) ApiError(response.code(), message ?: response.message()) else null
                callback(response.code(), json, error)
            }
        })
    }
}
