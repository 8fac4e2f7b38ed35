/*
 * Built only through create, since the constructor is private. The settings and account id are
 * fixed, while the callback, client id and redirect URI start null and theme starts at 0.
 */
package loginflow

import core.Settings

/** The settings of a provider sign-in for the signed-in account (the sign-in itself is a stand-in). */
class AuthFlowController private constructor(val settings: Settings, val accountId: String?) {
    var onSignOutAction: (((Boolean) -> Unit) -> Unit)? = null
    var clientId: String? = null
    var redirectUri: String? = null
    var theme: Int = 0

    companion object {
        /**
         * Makes create a static method for Java callers.
         */
        @JvmStatic
        fun create(settings: Settings, accountId: String?) = AuthFlowController(settings, accountId)
    }
}
