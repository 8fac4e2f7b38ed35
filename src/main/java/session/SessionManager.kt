/*
 * A single shared holder of two callbacks; the private constructor leaves instance as the only
 * copy.
 */
package session

/** Who is told when the session-expired screen signs the user out or verifies the password. */
class SessionManager private constructor() {
    var signOutAction: (() -> Unit)? = null
    var onPasswordVerified: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * Lets Java code reach the instance as a static getter.
         */
        @JvmStatic
        val instance = SessionManager()
    }
}
