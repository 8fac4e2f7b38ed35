/*
 * Reads the access token through a new helpers.Session built on the given context.
 */
package common

import android.content.Context
import helpers.Session

/** The signed-in user's access token, null for a guest. */
object AccessTokenHelper {
    fun from(context: Context): String? = Session(context).accessToken()
}
