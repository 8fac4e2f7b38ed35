/*
 * Hosts a stock level screen in one frame container: onCreate only sets the layout, and each
 * onStart puts a new StockLevelFragment in place unless one is already shown there.
 */
package com.norretec.mythings.features.tabs.dashboard.activity

import android.os.Bundle
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import navigation.FragmentNavigator
import stocklevel.StockLevelFragment

class StockLevelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)
    }

    override fun onStart() {
        super.onStart()
        showStockLevelFragment()
    }

    private fun showStockLevelFragment() {
        val currentFragment = FragmentNavigator.findFragment(this, R.id.frameLayoutContainer)
        // Returning early when a StockLevelFragment already fills the container stops every
        // restart from swapping it for a fresh instance and losing its state.
        if (null != currentFragment && currentFragment is StockLevelFragment) return
        FragmentNavigator.replaceFragment(this, R.id.frameLayoutContainer, StockLevelFragment.newInstance())
    }
}
