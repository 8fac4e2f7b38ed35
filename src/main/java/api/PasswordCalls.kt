/*
 * Intercepts two generic calls, picked by method code and path, and runs them through the Retrofit
 * repository and API instead. handle returns false for any call it does not take, leaving the
 * caller to send it. When it returns true, the callback fires once, later. It gets either status
 * 200 with a JSON answer, or a failure status with an ApiError. Both calls need a "user" object in
 * the request body.
 */
package api

import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.request.login.ForgotPasswordRequest
import com.norretec.mythings.network.request.login.UpdatePasswordRequest
import com.norretec.mythings.respository.remote.UpdatePasswordRepository
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException
import zi.ApiError

/**
 * The account screens' password calls that the older program already makes: a change of password
 * (a profile update that carries the current password) goes through the older
 * UpdatePasswordRepository, a reset link through the older forgot-password call. The answers come
 * back in the shape these screens read.
 */
object PasswordCalls {
    /** Takes the call when it is one of these and returns true; the callback runs off the main thread. */
    fun handle(method: Int, path: String, body: JSONObject?, callback: (Int, JSONObject?, ApiError?) -> Unit): Boolean {
        // A body without a user object is never taken, whatever the path.
        val user = body?.optJSONObject("user") ?: return false
        val api = NorretecApplication.instance().norretecApi()
        when {
            // A profile update counts as a password change only when it carries current_password;
            // other profile updates return false.
            method == 2 && path == ApiEndpoint.UserProfile.rawValue && user.has("current_password") -> {
                val request = UpdatePasswordRequest.Builder()
                    .email(user.optString("email"))
                    .currentPassword(user.optString("current_password"))
                    .newPassword(user.optString("password"))
                    .newPasswordConfirmation(user.optString("password_confiramtion"))
                    .build()
                // An empty answer body is read as {}, so the JSONObject constructor gets valid
                // text.
                UpdatePasswordRepository(api).updatePassword(request).subscribeOn(Schedulers.io()).subscribe(
                    { answer -> callback(200, JSONObject(answer.string().ifEmpty { "{}" }), null) },
                    { e -> fail(e, callback) })
            }
            // The reset answers as a Maybe, so a body and an empty completion both give the same
            // success shape, with meta.success set to true.
            method == 1 && path == ApiEndpoint.UserPassword.rawValue -> {
                api.forgotPassword(ForgotPasswordRequest(user.optString("email"))).subscribeOn(Schedulers.io()).subscribe(
                    { callback(200, JSONObject().put("meta", JSONObject().put("success", true)), null) },
                    { e -> fail(e, callback) },
                    { callback(200, JSONObject().put("meta", JSONObject().put("success", true)), null) })
            }
            else -> return false
        }
        return true
    }

    private fun fail(e: Throwable, callback: (Int, JSONObject?, ApiError?) -> Unit) {
        // A failure that is not an HTTP error, such as a lost connection, gets status 0.
        val status = (e as? HttpException)?.code() ?: 0
        // An empty "error" field counts as missing, so the exception's text is used instead. A 422
        // with {"error":"Wrong password"} gives status 422 and that text.
        val message = (e as? HttpException)?.response()?.errorBody()?.string()
            ?.let { runCatching { JSONObject(it).optString("error") }.getOrNull() }?.ifEmpty { null } ?: e.message
        callback(status, null, ApiError(status, message))
    }
}
