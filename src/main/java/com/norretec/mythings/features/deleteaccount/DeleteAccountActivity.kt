/*
 * Hosts the account-deletion flow: onCreate inflates the layout and places one of two deletion
 * fragments into its frame, chosen by the subscription plan in app state, and onResume logs the
 * screen and configures the activity.
 */
package com.norretec.mythings.features.deleteaccount

import android.os.Bundle
import analytics.Analytics
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.ActivityDeleteAccountBinding
import deletion.DeleteAccountFragment
import deletion.FreeUserDeleteAccountFragment
import navigation.FragmentNavigator
import subscription.SubscriptionUtils
import utils.ActivityUtils

class DeleteAccountActivity : BaseActivity() {

    private var binding: ActivityDeleteAccountBinding? = null

    override fun onBackPressed() {
        // The activity finishes after the default back handling, so back always leaves this
        // screen.
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        showDeletionFragment()
    }

    override fun onResume() {
        super.onResume()

        Analytics.logScreen("DeleteAccountActivity")
        ActivityUtils.configureActivity(this, true)
    }

    // Free users get their own deletion screen
    private fun showDeletionFragment() {
        // Missing subscription info or plan yields null, which the check below treats like a paid
        // user.
        val isFreeUser = ActivityUtils.appState().subscriptionInfo()?.let { SubscriptionUtils.getPlan(it) }?.isFreeUser()
        val fragment = if (isFreeUser == true) FreeUserDeleteAccountFragment() else DeleteAccountFragment()
        // This needs the frame from the layout set in onCreate, so it must run after
        // setContentView.
        FragmentNavigator.replaceFragment(this, R.id.deleteAccountFrameLayout, fragment)
    }

    companion object
}
