/*
 * Wraps failures of sign-in and account calls in one exception type that carries an ErrorCode.
 * Other throwables get their message from the older program's network error handler, and that
 * message also decides the code.
 */
package gc

import android.arch.lifecycle.MutableLiveData
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.model.Resource
import com.norretec.mythings.utils.NetworkErrorHandler

/** A failed sign-in or account call, with the message the older program shows for it. */
class AuthError(private val code: ErrorCode, message: String?) : Exception(message) {

    fun errorCode(): ErrorCode = code

    fun errorMessage(): String? = message

    companion object {
        /** The server's "error" text, or the older program's message for a network or other fault. */
        fun from(throwable: Throwable?): AuthError {
            // An existing AuthError is returned as it is, keeping its code and message.
            if (throwable is AuthError) return throwable
            // The older handler reports through a Resource LiveData, so one is made only to read
            // the message it sets.
            val result = MutableLiveData<Resource<*>>()
            NetworkErrorHandler(NorretecApplication.instance()).onError(throwable, result)
            val message = result.value?.message
            // The code is read from the same text, so only that one server error maps to
            // SuperAdminNotSupported.
            return AuthError(ErrorCode.from(message), message)
        }
    }
}
