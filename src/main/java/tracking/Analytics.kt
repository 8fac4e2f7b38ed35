/*
 * Logs a screen view through a new AnalyticsTracker on each call.
 */
package tracking

import com.norretec.mythings.application.NorretecApplication

/** Screen views of the report screens. */
object Analytics {
    fun logScreen(name: String) {
        AnalyticsTracker(NorretecApplication.instance()).screen(name)
    }
}
