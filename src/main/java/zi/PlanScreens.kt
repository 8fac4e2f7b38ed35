/*
 * Sends a screen to the subscription purchase screen after logging where the user came from,
 * reading the plan and source from PurchaseFlow's shared state.
 */
package zi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norretec.mythings.R
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler
import hd.PurchaseFlow

/** The signed-in session. */
fun currentSession() = ActivityUtils.session()

/**
 * Opens the app's purchase screen, where the store sells the plans; the plan and source the user
 * set out from are logged first.
 */
fun openManagePlanScreen(activity: Activity) {
    FirebaseAnalyticsEventHandler(activity).recordFirebaseEvent("openManagePlan", Bundle().apply {
        putString("plan", PurchaseFlow.plan)
        // A null source puts a null string under the key; the key is not left out.
        putString("source", PurchaseFlow.source?.name)
    })
    activity.startActivity(Intent(activity, PurchaseSubscriptionActivity::class.java))
    // This follows startActivity so that the slide-up animates this launch.
    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
}
