/*
 * Sends a password sign-in request through the app's login repository. It reports either the
 * token, reshaped as JSON, or the error to a callback, together with the settings it was given.
 */
package authapi

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.request.login.LoginRequest
import com.norretec.mythings.respository.remote.LoginRepository
import com.norretec.mythings.utils.RxUtil
import core.Settings
import gc.AuthError
import org.json.JSONObject

/** Checks an account's password with the older sign-in's token exchange; nothing is stored here. */
object SubscriptionFetcher {

    /**
     * [done] gets the token answer as JSON (access_token, token_type) or the server's error, on the
     * main thread. The base URL is the one the app's REST client already uses.
     */
    fun fetch(settings: Settings, email: String?, password: String, baseUrl: String, done: (Settings, JSONObject?, AuthError?) -> Unit) {
        // A password grant for the given email with service "mail"; a null email is passed through
        // as the username.
        val request = LoginRequest.Builder().clientId("YOUR_CLIENT_ID").clientSecret("YOUR_CLIENT_SECRET")
            .grantType("password").username(email).service("mail").password(password).build()
        // RxUtil's common schedulers decide the threads. The settings are handed back untouched in
        // both outcomes, and any failure is converted through AuthError.from.
        LoginRepository(NorretecApplication.instance().norretecApi()).login(request)
            .compose(RxUtil.applyCommonSchedulersSingle())
            .subscribe({ token ->
                done(settings, JSONObject().put("access_token", token.accessToken).put("token_type", token.tokenType), null)
            }, { e -> done(settings, null, AuthError.from(e)) })
    }
}
