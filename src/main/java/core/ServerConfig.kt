/*
 * Gives the backend's base address and a JSON call whose answer reaches the caller on the main
 * thread. One shared instance, ServerConfig.instance, serves every caller.
 */
package core

import android.os.Handler
import android.os.Looper
import gc.AuthError
import gc.ErrorCode
import org.json.JSONObject
import zi.ActivityUtils

/** The backend the app talks to (the setting norretec.api.url, read as di/ApiModule reads it). */
class ServerConfig private constructor() {

    /**
     * Read again on every access, so a change to the system property takes effect at once; the
     * built-in address is used only when the property is unset.
     */
    val baseUrl: String
        get() = System.getProperty("norretec.api.url", "https://api.inventory-app.example")

    /** A JSON call through the app's REST client; the answer, or the server's error, comes back on the main thread. */
    fun request(method: String, path: String, body: JSONObject?, done: (JSONObject?, AuthError?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        // The method text becomes its position in the GET, POST, PUT, DELETE list. On an error the
        // json is dropped, and only an AuthError is passed on, whose code ErrorCode.from derives
        // from the error message.
        ActivityUtils.api().call(listOf("GET", "POST", "PUT", "DELETE").indexOf(method), path, body) { _, json, error ->
            main.post { done(if (error == null) json else null, error?.let { AuthError(ErrorCode.from(it.message), it.message) }) }
        }
    }

    companion object {
        @JvmStatic
        val instance = ServerConfig()
    }
}
