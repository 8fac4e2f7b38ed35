/*
 * Holds app-wide state for one plan prompt: setting the screen logs an analytics view event, and
 * purchased runs the waiting action once and then clears both.
 */
package hd

import android.os.Bundle
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler
import ui.PlanScreen

/** The plan prompt in progress: the screen it came from (logged) and what runs once a plan is bought. */
object PlanAnalytics {
    private var screen: PlanScreen? = null
    private var onPurchased: (() -> Unit)? = null

    fun reset() {
        screen = null
        onPurchased = null
    }

    fun setScreen(screen: PlanScreen) {
        this.screen = screen
        // Each call logs "M_View_Plans" with the screen's enum name as "source", even when the
        // same screen is set again.
        FirebaseAnalyticsEventHandler(NorretecApplication.instance())
            .recordFirebaseEvent("M_View_Plans", Bundle().apply { putString("source", screen.name) })
    }

    fun setOnPurchased(onPurchased: () -> Unit) {
        this.onPurchased = onPurchased
    }

    fun purchased() {
        // The action runs first, then everything is cleared, so one purchase fires it only once.
        onPurchased?.invoke()
        reset()
    }
}
