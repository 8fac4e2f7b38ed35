/*
 * Keeps one flag in the older preferences: the prompt is due until markShown sets the flag, and
 * nothing here ever clears it.
 */
package zi

import com.norretec.mythings.application.NorretecApplication

/** Whether the prompt to rate the app is still to come: it is asked for once. */
object RateNow {
    private const val SHOWN = "rate_now_shown"

    fun shouldShowPopup() = !NorretecApplication.instance().preferenceUtils().getBooleanPreference(SHOWN)

    fun markShown() = NorretecApplication.instance().preferenceUtils().setBooleanPreference(SHOWN, true)
}
