/*
 * Tells users they were removed from their company, names the company from the session, and offers
 * a logout button. onCreate inflates the binding, onStart sets the message and the listener, and
 * onResume records a screen view.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norretec.mythings.features.base.activity.BaseActivity
import id.RemovedFromCompanyBinding
import vi.Analytics
import zi.ActivityUtils

class RemovedFromCompanyActivity : BaseActivity() {
    companion object {
        private const val TRACKER_SCREEN_NAME = "RemovedFromCompanyActivity"
    }

    private var binding: RemovedFromCompanyBinding? = null
    private val messageView: TextView? get() = binding?.messageView
    private val logoutButton: TextView? get() = binding?.logoutButton
    private val onLogoutClicked: (View) -> Unit = { ActivityUtils.logOut(this) }

    /**
     * Back press is ignored, which leaves logout as the only action on this screen.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RemovedFromCompanyBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(TRACKER_SCREEN_NAME)
    }

    override fun onStart() {
        super.onStart()
        // A null or empty company name is shown as UNKNOWN. For example, "" makes the quoted line
        // read "UNKNOWN".
        val companyName = ActivityUtils.getSession()
                .companyName().let { if (it.isNullOrEmpty()) "UNKNOWN" else it }
        val message = "Removed From Company!\nYou are no longer part of the company \n" +
                "\"$companyName\".\n\n" +
                "Please contact company owner to get access.\n\n" +
                "If you suspect this is a mistake,\ndo NOT press logout. Contact:\n\n" +
                "support@company.example"
        // The message is rebuilt on each onStart, so a changed company name in the session shows
        // after returning to the screen.
        messageView?.text = message
        logoutButton?.setOnClickListener(onLogoutClicked)
    }
}
