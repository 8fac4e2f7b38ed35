/*
 * The private constructor leaves the companion's instance, static for Java through @JvmStatic, as
 * the only one; it keeps no state.
 */
package navigation

import android.app.Activity

/** The session-expired screen's way to the login; he.AuthNavigator does the work. */
class AuthNavigator private constructor() {

    fun openLogin(activity: Activity) = he.AuthNavigator.openLogin(activity)

    companion object {
        @JvmStatic
        val instance = AuthNavigator()
    }
}
