/*
 * Holds one process-wide repository, created on first request and reused until reset.
 */
package xe

import ti.SurveyRepository

/** The survey screen's state: one repository while the screen is open, dropped when it closes. */
object SurveyTracker {
    private var current: SurveyRepository? = null

    /**
     * Creates and stores a new repository when none is stored.
     */
    fun repository(): SurveyRepository = current ?: SurveyRepository().also { current = it }

    /** Safe to call more than once. */
    fun reset() {
        current = null
    }
}
