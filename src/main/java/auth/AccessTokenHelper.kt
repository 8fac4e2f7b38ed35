/*
 * Reads the access token that a session holds.
 */
package auth

import helpers.Session

/** The signed-in user's access token, null for a guest or a temporary token. */
object AccessTokenHelper {
    fun tokenOf(session: Session): String? = session.accessToken()
}
