/*
 * Shows a notice that this app version is no longer supported, with an action button that hands
 * off to openPlayStoreForm. The layout is inflated in onCreate, text styles and the click listener
 * are applied in onStart, and each resume logs the screen to analytics.
 */
package com.norretec.mythings.features.startup.unsupportedversion

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.ActivityUnsupportedVersionBinding
import theme.TextStyle
import theme.TextStyles
import theme.ThemeColors
import theme.applyTextStyle
import util.openPlayStoreForm

class UnsupportedVersionActivity : BaseActivity() {

    /**
     * Null until onCreate runs; until then the getters below return null and bindViews skips each
     * view.
     */
    private var binding: ActivityUnsupportedVersionBinding? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val b = ActivityUnsupportedVersionBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(screenName = "UnsupportedVersionActivity")
    }

    /**
     * Styling runs on every start and sets the listener again, replacing the earlier one.
     */
    override fun onStart() {
        super.onStart()
        bindViews()
    }

    private fun bindViews() {
        getTitleView()?.also {
            it.applyTextStyle(TextStyles.bold(TextStyle.Title3), ThemeColors.mtsoftware300)
        }
        getSubtitleView()?.also {
            it.applyTextStyle(TextStyles.regular(TextStyle.Title3), ThemeColors.mtgrey900)
        }
        getActionButton()?.also {
            it.applyTextStyle(TextStyles.bold(TextStyle.CallOut), ThemeColors.mtwhite)
            it.setOnClickListener {
                this.onActionClicked(it)
            }
        }
    }

    /**
     * The clicked view is not used.
     */
    private fun onActionClicked(v: View) {
        openPlayStoreForm(this)
    }

    private fun getTitleView(): TextView? = binding?.title

    private fun getSubtitleView(): TextView? = binding?.subtitle

    private fun getActionButton(): Button? = binding?.actionButton

    companion object
}
