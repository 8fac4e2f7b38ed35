/*
 * Wraps the legal screen's preference writes and passes window and link calls on to
 * zi.ActivityUtils.
 */
package helpers

import android.app.Activity
import com.norretec.mythings.application.NorretecApplication

/** The legal documents screen's helpers; the window and links are zi.ActivityUtils'. */
object ActivityUtils {

    /** What the user accepted, kept in the older program's preferences. */
    class LegalPreferences internal constructor() {
        /**
         * The preferences are read on each access, through the application instance.
         */
        private val prefs get() = NorretecApplication.instance().preferenceUtils()

        /**
         * The ids are stored as one string, e.g. [1, 4] becomes "1,4".
         */
        fun setAcceptedLegalDocumentIds(ids: List<Int>) = prefs.setStringPreference("acceptedLegalDocumentIds", ids.joinToString(","))

        fun setLegalDocumentsPending(pending: Boolean) = prefs.setBooleanPreference("legalDocumentsPending", pending)
    }

    /**
     * Each call makes a new, stateless wrapper; the constructor is internal, so callers outside
     * the module use this.
     */
    fun preferences() = LegalPreferences()

    fun applyWindowStyle(activity: Activity, light: Boolean) = zi.ActivityUtils.applyWindowStyle(activity, light)

    fun openUrl(activity: Activity, url: String) = zi.ActivityUtils.openUrl(activity, url)
}
