/*
 * Hosts the connected-account step of sign-up in a single frame container. On creation it builds a
 * ConnectedAccountFragment from the texts held in SignUpConfig and replaces the container's
 * content with it. SignUpConfig is cleared only once the activity is truly finishing. As an
 * ActivityResultProvider it exposes a launcher whose results all go to LoginHandler.shared, so
 * activities started through it report back to the shared login handling.
 */
package com.norretec.mythings.features.startup.firsttimeux.signup

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import ke.SignUpConfig
import me.ConnectedAccountFragment
import ne.ActivityResultProvider
import oe.LoginHandler
import xj.FragmentNavigator
import zi.ActivityUtils

class ConnectedAccountActivity : BaseActivity(), ActivityResultProvider {

    override val resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registration happens at construction because AndroidX only allows registerForActivityResult
     * before the activity reaches the STARTED state.
     */
    init {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            LoginHandler.shared.onActivityResult(result.resultCode, result.data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Called after the default back handling so the slide-right animation replaces the default
        // exit transition.
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_right,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.framelayout)

        // The config values are read once, here. SignUpConfig is cleared when this activity is
        // finishing.
        val fragment = ConnectedAccountFragment().apply {
            title = SignUpConfig.getTitle()
            buttonText = SignUpConfig.getButtonText()
            subtitle = SignUpConfig.getSubtitle()
            footer = SignUpConfig.getFooter()
        }

        showFragment(fragment)
    }

    override fun onDestroy() {
        super.onDestroy()

        // A configuration change also destroys the activity, but without finishing. The recreated
        // instance reads SignUpConfig again in onCreate, so clearing it then would blank the
        // texts.
        if (isFinishing) {
            SignUpConfig.clear()
        }
    }

    override fun onResume() {
        super.onResume()

        ActivityUtils.setScreenActive(this, true)
    }

    /**
     * Shows [fragment] in the frame layout container.
     * @param fragment to show.
     */
    private fun showFragment(fragment: Fragment) {
        FragmentNavigator.replaceFragment(this, R.id.frameLayoutContainer, fragment)
    }
}
