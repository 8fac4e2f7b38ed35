/*
 * Shows a fixed plan-usage-exceeded error with two buttons: one opens a contact-support dialog and
 * the other finishes the activity. onCreate inflates the binding, onStart fills in the text and
 * listeners, and onResume records a screen view.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import android.os.Bundle
import android.view.View
import com.norretec.mythings.features.base.activity.BaseActivity
import id.PlanUsageExceededBinding
import vi.Analytics
import zi.ActivityUtils

class PlanUsageExceededActivity : BaseActivity() {
    companion object {
        private const val ERROR_TITLE = "Error while syncing"
        private const val TRACKER_SCREEN_NAME = "PlanUsageExceededActivity"
    }

    /**
     * This is assigned in onCreate and read by bindContent in onStart, so it relies on onCreate
     * running first.
     */
    private lateinit var binding: PlanUsageExceededBinding

    /**
     * Passes a fixed message and the session's support email. The null and true arguments take
     * their meaning from showContactSupportDialog.
     */
    private val onSupportClicked: (View) -> Unit = {
        val message = "Plan usage exceeded."
        val supportEmail = ActivityUtils.getSession().supportEmail()
        ActivityUtils.showContactSupportDialog(
                this,
                message,
                supportEmail,
                null,
                true)
    }

    private val onCloseClicked: (View) -> Unit = { finish() }

    /**
     * Back press is ignored, so only the close button leaves this screen.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setEdgeToEdge(this, true)
        binding = PlanUsageExceededBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(TRACKER_SCREEN_NAME)
    }

    override fun onStart() {
        super.onStart()
        bindContent()
    }

    private fun bindContent() {
        binding.titleView.text = ERROR_TITLE
        binding.messageView.text = "Plan usage exceeded. Please upgrade your plan or clear some data from your account to continue using ExampleApp."
        binding.secondaryView.visibility = View.GONE
        binding.supportButton.setOnClickListener(onSupportClicked)
        binding.closeButton.setOnClickListener(onCloseClicked)
    }
}
