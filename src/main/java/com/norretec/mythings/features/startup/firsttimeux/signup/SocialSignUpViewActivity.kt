/*
 * Shows the social sign-up screen. On creation it copies the title, footer, button text and
 * subtitle from SocialSignUpConfig into a new SocialSignUpFragment and places it in the frame
 * container. The config is cleared only when the activity finishes, and back presses use a
 * slide-right transition.
 */
package com.norretec.mythings.features.startup.firsttimeux.signup

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import ke.SocialSignUpConfig
import me.SocialSignUpFragment
import xj.FragmentNavigator
import zi.ActivityUtils

class SocialSignUpViewActivity : BaseActivity() {

    override fun onBackPressed() {
        super.onBackPressed()

        // Runs after the default back handling so this animation replaces the default exit
        // transition.
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_right,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.framelayout)

        // The config is read once, at creation. SocialSignUpConfig is cleared when this activity
        // is finished.
        val fragment = SocialSignUpFragment().apply {
            title = SocialSignUpConfig.getTitle()
            footer = SocialSignUpConfig.getFooter()
            buttonText = SocialSignUpConfig.getButtonText()
            subtitle = SocialSignUpConfig.getSubtitle()
        }

        showFragment(fragment)
    }

    override fun onDestroy() {
        super.onDestroy()

        // isFinishing is false on a configuration change, and the recreated activity rereads
        // SocialSignUpConfig in onCreate, so the values must survive until then.
        if (isFinishing) {
            SocialSignUpConfig.clear()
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
