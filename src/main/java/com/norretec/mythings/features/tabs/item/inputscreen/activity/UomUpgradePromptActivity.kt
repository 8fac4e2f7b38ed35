/*
 * Shows a unit-of-measure upgrade prompt with a toolbar and a single button. The toolbar item only
 * closes the screen. The button closes it and then runs backAction, which is read from
 * UomUpgradeCallbacks when the activity object is constructed. Each resume reports the screen to
 * Analytics.
 */
package com.norretec.mythings.features.tabs.item.inputscreen.activity

import android.os.Bundle
import android.view.View
import analytics.Analytics
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.UomUpgradePromptBinding
import session.UomUpgradeCallbacks
import toolbar.MenuToolbar

class UomUpgradePromptActivity : BaseActivity() {
    private lateinit var binding: UomUpgradePromptBinding
    private lateinit var menuToolbar: MenuToolbar

    /**
     * Common callbacks
     */
    var backAction: (() -> Unit)? = UomUpgradeCallbacks.upgradeAction()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UomUpgradePromptBinding.inflate(layoutInflater)
        menuToolbar = MenuToolbar(this@UomUpgradePromptActivity)
        setContentView(binding.root)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("UomUpgradePromptFragment")
    }

    private fun setupViews() = with(binding) {
        /**
         * toolbar
         */
        layoutContainerLL.addView(menuToolbar)
        val titleText = getString(R.string.unit_of_measure)
        menuToolbar.setShadowEnabled(false)
        val backPressAction = BackPressAction()
        val menuToolbarItem = MenuToolbar.Item(
            onClick = backPressAction,
            title = titleText,
        )
        menuToolbar.setItem(menuToolbarItem)

        /**
         * button
         */
        tvButton.setOnClickListener {
            onBackClicked(this@UomUpgradePromptActivity, it)
        }
    }

    /**
     * onBackPressed runs first, so backAction is invoked after the screen has begun closing. When
     * backAction is null, only the close happens.
     */
    private fun onBackClicked(activity: UomUpgradePromptActivity, view: View) {
        activity.onBackPressed()
        activity.backAction?.invoke()
    }

    /**
     * Used by the toolbar item, so a toolbar tap closes the screen without invoking backAction.
     */
    private inner class BackPressAction : () -> Unit {
        override fun invoke() {
            onBackPressed()
        }
    }

    companion object
}
