/*
 * Keeps the last label config generated during this process. defaultConfig returns a copy of it,
 * or a new config that uses the saved email, or an empty string when no email is saved.
 */
package labelsession

import com.norretec.mythings.application.NorretecApplication
import labelconfig.LabelConfig

/** Label generation remembers the labels made last, so that the next ones start from them. */
object LabelSession {
    var lastConfig: LabelConfig? = null

    /** The labels made last, or one sheet of medium labels for the signed-in user's email. */
    fun defaultConfig(): LabelConfig = lastConfig?.copy()
        ?: LabelConfig(email = NorretecApplication.instance().preferenceUtils().emailId ?: "")

    fun reset() {
        lastConfig = null
    }
}
