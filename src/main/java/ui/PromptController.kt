/*
 * Shows a button that launches the purchase screen through the activity's result registry, then
 * routes the result: RESULT_OK reports a purchase and any other result counts as a back press. The
 * constructor registers the launcher and wires the button, so dispose must run once the prompt
 * goes away.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity
import hd.PlanAnalytics

/**
 * The plan prompt: [actionButton] shows and opens the older purchase screen. A purchase there
 * reaches PlanAnalytics; leaving it without one is the prompt's back press.
 */
class PromptController(activity: ComponentActivity, private val actionButton: View?, backPressEvent: () -> Unit) {

    /**
     * Registered by key straight on the registry, not through registerForActivityResult, so no
     * lifecycle owner unregisters it; dispose does that by hand.
     */
    private val purchase = activity.activityResultRegistry.register("planPrompt", ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) PlanAnalytics.purchased() else backPressEvent()
    }

    init {
        actionButton?.visibility = View.VISIBLE
        actionButton?.setOnClickListener { purchase.launch(Intent(activity, PurchaseSubscriptionActivity::class.java)) }
    }

    /**
     * Undoes the constructor: unregisters the launcher, detaches the click listener and hides the
     * button.
     */
    fun dispose() {
        purchase.unregister()
        actionButton?.setOnClickListener(null)
        actionButton?.visibility = View.GONE
    }
}
