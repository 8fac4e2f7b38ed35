/*
 * Shows a CloneFragment in a frame container. On each resume it logs the screen to analytics and
 * marks the app as in the foreground.
 */
package com.norretec.mythings.features.tabs.item.activity.clone

import analytics.Analytics
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import navigation.FragmentNavigator
import nodeform.CloneFragment
import utils.ActivityUtils

class CloneActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)
        // Only the first creation shows a new CloneFragment; recreation keeps the restored one.
        if (savedInstanceState == null) {
            addInitialFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so returning to this screen logs it again.
        Analytics.trackScreen("CloneActivity")
        ActivityUtils.setForeground(this, true)
    }

    /** private */

    private fun showFragment(fragment: Fragment) {
        FragmentNavigator.replaceFragment(this, R.id.frameLayoutContainer, fragment)
    }

    /**
     * Replace is used, so any fragment already in the container is swapped out, although the
     * savedInstanceState check means this runs only once per task.
     */
    private fun addInitialFragment() = showFragment(CloneFragment())

    companion object
}
