/*
 * Reads the signed-in account's email, sign-in kind and session flag from PreferenceUtils. Nothing
 * is cached, so every property reads the preferences afresh.
 */
package core

import com.norretec.mythings.utils.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject

/** How the signed-in account signs in, from what the older sign-in stored in PreferenceUtils. */
class Settings internal constructor(private val prefs: PreferenceUtils) {

    val email: String?
        get() = prefs.emailId

    /** The account's own id is not kept on the device; its email names it. */
    val accountId: String?
        get() = prefs.emailId

    /** The service of a social sign-in (facebook, evernote), as {"provider": name}. */
    val providers: JSONArray
        get() = JSONArray().apply {
            // A password account gets an empty array; any other loginType gives exactly one entry,
            // whose "provider" is that loginType.
            if (!hasPasswordLogin()) put(JSONObject().put("provider", prefs.loginType))
        }

    /**
     * Stored as the boolean preference "isSessionValid", and the setter writes straight through to
     * it.
     */
    var isSessionValid: Boolean
        get() = prefs.getBooleanPreference("isSessionValid")
        set(value) = prefs.setBooleanPreference("isSessionValid", value)

    /**
     * A missing or empty login type counts as a password sign-in, and so does "mail".
     */
    fun hasPasswordLogin(): Boolean = prefs.loginType.isNullOrEmpty() || prefs.loginType == "mail"

    /** The older accounts sign in with a password or a social service, never through SSO. */
    fun isSsoRequired(): Boolean = false
}
