/*
 * Hosts a LabelGenerationFragment in frameLayoutContainer and hands it a LabelConfig taken from
 * LabelSession.defaultConfig(). Going back plays a slide-down transition, resets LabelSession,
 * dismisses the pending item held by ActivityUtils, and then clears both that pending item and the
 * owner.
 */
package com.norretec.mythings.sortlylabels.generation.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import labelconfig.LabelConfig
import labelsession.LabelSession
import labelgeneration.LabelGenerationFragment
import navigation.FragmentNavigator
import util.ActivityUtils

class GenerateLabelActivity : BaseActivity() {
    /**
     * This is read once at construction, so the fragment gets the session default as it stood when
     * this activity was created.
     */
    private var config: LabelConfig = LabelSession.defaultConfig()

    private fun showFragment(fragment: Fragment) {
        FragmentNavigator.replace(this, R.id.frameLayoutContainer, fragment)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
        LabelSession.reset()
        ActivityUtils.instance().pending()?.dismiss()
        ActivityUtils.instance().setPending(null)
        ActivityUtils.instance().setOwner(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)
        showFragment(LabelGenerationFragment().apply {
            setConfig(config)
        })
    }
}
