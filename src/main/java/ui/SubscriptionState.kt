/*
 * Reads the token from the application's preferences on every access, with no caching, and treats
 * null and empty alike.
 */
package ui

import com.norretec.mythings.application.NorretecApplication

object SubscriptionState {
    /** No store purchase was ever made on this device (the older purchase screen keeps its token). */
    val isNotInitiatedPurchase: Boolean
        get() = NorretecApplication.instance().preferenceUtils().subscriptionToken.isNullOrEmpty()
}
