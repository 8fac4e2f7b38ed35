/*
 * Keeps the access token in the app's preference store. save only holds a token in memory, and
 * commit writes it to the preferences.
 */
package core

import auth.AuthToken
import com.norretec.mythings.application.NorretecApplication

/** The access token, kept where the older program keeps it: a saved token is written on commit. */
object AuthStore {
    private val prefs get() = NorretecApplication.instance().preferenceUtils()
    private var pending: AuthToken? = null

    /**
     * Reads only the preferences, so a token that was saved but not yet committed is not returned
     * here; a stored empty token counts as none.
     */
    fun current(): AuthToken? = prefs.accessToken?.takeIf { it.isNotEmpty() }?.let { AuthToken(it, prefs.accessTokenType, null) }

    fun save(token: AuthToken) {
        pending = token
    }

    fun commit() {
        // With nothing pending this returns at once; after writing, the pending token is cleared,
        // so a second commit does nothing.
        val token = pending ?: return
        prefs.setAccessToken(token.accessToken)
        prefs.setAccessTokenType(token.tokenType)
        prefs.setIsTempAccessToken(false)
        pending = null
    }
}
