/*
 * Hosts a BulkUpdateQuantityFragment and keeps a node list and a completion callback in the
 * process-wide PendingState object. The fragment gets whatever callback PendingState holds when
 * onCreate runs, and PendingState is cleared only when the activity is destroyed for good.
 */
package com.norretec.mythings.features.tabs.item.activity.changequantity

import analytics.Analytics
import android.os.Bundle
import androidx.fragment.app.Fragment
import bulkquantity.BulkUpdateQuantityFragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import model.Node
import navigation.FragmentNavigator
import utils.ActivityUtils

class BulkUpdateQuantityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)
        // A fragment is added on every onCreate, including after recreation, so the callback is
        // read from PendingState at that moment.
        addFragment(BulkUpdateQuantityFragment().apply { callback = PendingState.callback })
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("BulkUpdateQuantityActivity")
        ActivityUtils.setForeground(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipping the clear on a configuration change lets the recreated activity pass the same
        // callback to its new fragment.
        if (!isChangingConfigurations) PendingState.clear()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityUtils.handleBackNavigation(this)
    }

    private fun addFragment(fragment: Fragment) {
        val tag = fragment::class.java.simpleName
        // The tag is the fragment's simple class name, and the fragment is added rather than
        // replaced and is kept off the back stack.
        FragmentNavigator.addFragment(
            this, R.id.frameLayoutContainer, fragment,
            tag, add = true, addToBackStack = false
        )
    }

    /**
     * A single shared instance, so the values set here stay in place until clear() runs, whichever
     * screen set them.
     */
    object PendingState {
        var nodes: List<Node>? = null

        var callback: (() -> Unit)? = null

        fun clear() {
            nodes = null
            callback = null
        }
    }

    companion object
}
