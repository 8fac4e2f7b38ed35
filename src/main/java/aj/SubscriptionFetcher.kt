/*
 * Makes two account calls: a password reset through the Retrofit API and a company update through
 * the generic call helper. The reset first fetches a client-credentials token and writes it into
 * the shared preferences as a temporary token, replacing the stored one. Because of that,
 * UserSession.isLoggedIn reports false afterwards. Failures are reported with the server's "error"
 * text when the body carries one.
 */
package aj

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.api.NorretecApi
import com.norretec.mythings.network.request.login.ForgotPasswordRequest
import com.norretec.mythings.network.request.signup.ClientCredentialsRequest
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException
import zi.ActivityUtils
import zi.ApiError

/** Account calls to the backend that the newer screens make. */
object SubscriptionFetcher {

    /**
     * Asks the server to mail a password reset link, as the older sign-in screen does: a
     * client-credentials token, kept as a temporary token, authorizes the call. The callback runs
     * off the main thread with the outcome and the server's message.
     */
    fun requestPasswordReset(api: NorretecApi, email: String, callback: (Boolean, String?) -> Unit) {
        val prefs = NorretecApplication.instance().preferenceUtils()
        val credentials = ClientCredentialsRequest.Builder().clientId("YOUR_CLIENT_ID")
            .clientSecret("YOUR_CLIENT_SECRET").grantType("client_credentials").build()
        // The token is stored before the reset call is made, so it stays stored even when the
        // reset then fails.
        api.getClientCredentials(credentials)
            .flatMapMaybe { token ->
                prefs.setIsTempAccessToken(true)
                prefs.accessToken = token.accessToken
                prefs.accessTokenType = token.tokenType
                // A body gives its "message" field, or null if the body is not JSON. An empty
                // completion still counts as success, with no message.
                api.forgotPassword(ForgotPasswordRequest(email))
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { body -> callback(true, runCatching { JSONObject(body.string()).optString("message") }.getOrNull()) },
                { e -> callback(false, serverMessage(e)) },
                { callback(true, null) }
            )
    }

    /** Saves the company's name, industry and currency; the session keeps the company answered. */
    fun updateCompany(session: UserSession, companyId: Long, data: JSONObject, callback: (JSONObject?, ApiError?) -> Unit) {
        // The data is sent under a "company" key. On success the returned company replaces the
        // session's company, so later reads see the new name. On error the session is unchanged
        // and the callback gets no JSON.
        ActivityUtils.api().call(2, "/api/v2/companies/$companyId", JSONObject().put("company", data)) { _, json, error ->
            if (error == null) json?.optJSONObject("company")?.let { session.update(JSONObject().put("company", it)) }
            callback(if (error == null) json else null, error)
        }
    }

    /**
     * For an HTTP error with a JSON body this gives its "error" field, which is empty text when
     * absent. For any other failure, or a body that is not JSON, it gives the exception's own
     * message.
     */
    private fun serverMessage(e: Throwable): String? =
        (e as? HttpException)?.response()?.errorBody()?.string()
            ?.let { runCatching { JSONObject(it).optString("error") }.getOrNull() } ?: e.message
}
