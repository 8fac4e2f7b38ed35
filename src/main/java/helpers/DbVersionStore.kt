/*
 * Records which data level this install holds, through one shared instance.
 */
package helpers

import com.norretec.mythings.application.NorretecApplication
import database.DbVersion

/** The data level this install holds, kept in the older program's preferences. */
class DbVersionStore private constructor() {
    private val app get() = NorretecApplication.instance()

    /** No database yet: nothing was stored before this launch. */
    fun isFreshInstall(): Boolean = !app.getDatabasePath("norretec_db.db").exists()

    /** Data that no update recorded is the older program's, which is at the Merged level. */
    fun getVersionFromPreference(): Int =
        app.preferenceUtils().getIntPreference("dbVersion").takeIf { it > 0 } ?: DbVersion.Level.Merged.rawValue

    fun setVersion(version: Int) = app.preferenceUtils().setIntPreference("dbVersion", version)

    companion object {
        // Made when the class first loads, so every caller shares the same instance.
        private val instance = DbVersionStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
