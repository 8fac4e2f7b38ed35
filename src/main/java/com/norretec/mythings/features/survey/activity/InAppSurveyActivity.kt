/*
 * Shows the survey by placing a SurveyFragment, wired to a repository taken from SurveyTracker,
 * into the activity's frame layout, and clears SurveyTracker when the user backs out or the
 * activity is destroyed for good. The repository is fetched once, while the activity is being
 * constructed, and is handed to the fragment before the fragment is attached.
 */
package com.norretec.mythings.features.survey.activity

import android.os.Bundle
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import id.ActivityInAppSurveyBinding
import jd.ThemeColors
import ti.SurveyRepository
import vi.Analytics
import xe.SurveyTracker
import xj.FragmentNavigator
import ze.SurveyFragment
import zi.ActivityUtils

/**
 * Hosts the in-app survey flow in a [SurveyFragment].
 */
class InAppSurveyActivity : BaseActivity() {
    private var binding: ActivityInAppSurveyBinding? = null
    private var surveyFragment: SurveyFragment? = null

    private val surveyState: SurveyRepository = SurveyTracker.repository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInAppSurveyBinding.inflate(layoutInflater)
        ActivityUtils.runWhenReady(this) {
            setContentView(binding?.root)
        }
        window.decorView.setBackgroundColor(ThemeColors.backgroundColor())

        showSurveyFragment()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("InAppSurveyActivity")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        SurveyTracker.reset()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped during configuration changes such as rotation, so the survey state in
        // SurveyTracker survives the activity being recreated; it is reset only when the activity
        // is really going away.
        if (!isChangingConfigurations) SurveyTracker.reset()
    }

    private fun showSurveyFragment() {
        surveyFragment = SurveyFragment().also { fragment ->
            fragment.setRepository(surveyState)
        }
        surveyFragment?.let { fragment ->
            FragmentNavigator.replaceFragment(this, R.id.inAppSurveyFrameLayout, fragment)
        }
    }
}
