/*
 * Hosts the sign-up and login fragments of the start-up flow in one frame container.
 * AuthFlowController.instance's startAction chooses what is shown first when the activity is
 * created. Back presses are routed by which fragments are present. Results from activities started
 * through resultLauncher go to LoginHandler.shared.
 */
package com.norretec.mythings.features.startup.firsttimeux.signup

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import me.LoginFragment
import me.SignUpFragment
import ne.ActivityResultProvider
import oe.AuthFlowController
import oe.LoginHandler
import oe.SocialAccountInfo
import zi.ActivityUtils

class SignUpActivity : BaseActivity(), ActivityResultProvider {

    override val resultLauncher: ActivityResultLauncher<Intent>

    init {
        // Registered at construction, before the activity starts, as AndroidX requires.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            LoginHandler.shared.onActivityResult(result.resultCode, result.data)
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments

        val signUpFragments = fragments.filterIsInstance<SignUpFragment>()

        // Order matters here. A SignUpFragment anywhere in the manager closes the activity even if
        // a LoginFragment is also present. With neither, only a last fragment implementing
        // SocialAccountInfo gets a custom back step; otherwise the press is ignored.
        if (signUpFragments.isNotEmpty()) {
            finish()
        } else {
            val loginFragments = fragments.filterIsInstance<LoginFragment>()

            if (loginFragments.isNotEmpty()) {
                super.onBackPressed()
            } else {
                val social = fragments.lastOrNull() as? SocialAccountInfo ?: return

                AuthFlowController.instance?.handleSocialBack(this, social.payload)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.framelayout)

        val flow = AuthFlowController.instance

        // With no AuthFlowController instance nothing is placed in the container, so the layout
        // stays empty.
        flow?.startAction?.invoke(this)
    }

    override fun onResume() {
        super.onResume()

        ActivityUtils.setScreenActive(this, true)
    }
}
