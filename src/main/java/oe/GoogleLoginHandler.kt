/*
 * One shared instance takes Google sign-in results and logs only their result code.
 */
package oe

import android.content.Intent
import timber.log.Timber

/**
 * Stand-in for Google sign-in, a sign-in service that is not rebuilt here: nothing starts a Google
 * sign-in, so a result handed to it signs no one in and is only logged.
 */
class GoogleLoginHandler private constructor() {

    fun onActivityResult(resultCode: Int, data: Intent?) {
        // The data intent is never read, so the result changes no state.
        Timber.d("Google sign-in is not available: result %d ignored", resultCode)
    }

    companion object {
        @JvmStatic
        val shared = GoogleLoginHandler()
    }
}
