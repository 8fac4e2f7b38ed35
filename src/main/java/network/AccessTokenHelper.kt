/*
 * Reads the token from the application's preferences and returns null when it is missing or empty.
 */
package network

import android.content.Context
import com.norretec.mythings.application.NorretecApplication

object AccessTokenHelper {
    /** The signed-in user's access token; null for a guest. */
    fun getAccessToken(context: Context): String? =
        NorretecApplication.instance().preferenceUtils().accessToken?.takeIf { it.isNotEmpty() }
}
