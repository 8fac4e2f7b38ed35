/*
 * Requests a review flow asynchronously and launches it when the request succeeds.
 */
package xj

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import zi.RateNow

/** Asks the user to rate the app through Play's in-app review, once a node has been added. */
object RateNowNavigator {
    fun showRateNow(nodeAdded: Boolean, activity: Activity) {
        if (!nodeAdded) return
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful && !activity.isFinishing) {
                manager.launchReviewFlow(activity, request.result)
                // Marked only once the flow has been launched.
                RateNow.markShown()
            }
        }
    }
}
