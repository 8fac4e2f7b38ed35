/*
 * Checks whether the backend still accepts the stored token by fetching the current user through
 * the user repository and reporting the outcome through one callback.
 */
package aj

import com.norretec.mythings.network.api.NorretecApi
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest
import com.norretec.mythings.network.response.currentuser.CurrentUser
import com.norretec.mythings.respository.remote.UserRemoteRepository
import io.reactivex.schedulers.Schedulers

/** Whether the backend still takes the signed-in user's access token. */
object AccessTokenHelper {
    /**
     * Asks for the current user with the stored token (the client adds it to each call); the
     * callback gets the user, or the error when the token is no longer taken. Off the main thread.
     */
    fun validateAccessToken(api: NorretecApi, accessToken: String, callback: (CurrentUser?, Throwable?) -> Unit) {
        // Exactly one callback argument is non-null. The subscription is not kept, so the call
        // always runs to its end.
        UserRemoteRepository(api).getCurrentUserDetails(CurrentUserRequest.Builder().build())
            .subscribeOn(Schedulers.io())
            .subscribe({ user -> callback(user, null) }, { e -> callback(null, e) })
    }
}
