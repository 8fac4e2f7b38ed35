/*
 * Picks the screen for a move flow from the process-wide MoveState. Create mode shows a
 * NewNodeFragment filled from MoveState, select mode shows a MoveSelectionFragment with the stored
 * selection, and any other state shows an EmptyFragment. The choice is made again on every
 * onCreate, including recreation.
 */
package com.norretec.mythings.features.tabs.item.activity.move

import analytics.Analytics
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import moveselection.EmptyFragment
import moveselection.MoveSelectionFragment
import navigation.FragmentNavigator
import nodeform.NewNodeFragment
import state.MoveState
import utils.ActivityUtils

class MoveNodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)
        // Create mode is checked first, so it wins if MoveState reports both modes.
        when {
            MoveState.isCreateMode() -> {
                showNewNodeFragment()
            }
            MoveState.isSelectMode() -> showSelectionFragment()
            else -> showEmptyFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("MoveNodeActivity")
        ActivityUtils.setForeground(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // MoveState is reset when this activity is destroyed for good, so the next launch starts
        // from a cleared state and a recreated one keeps it.
        if (!isChangingConfigurations) MoveState.reset()
    }

    private fun showFragment(fragment: Fragment) {
        // Replace is used, so on recreation the restored fragment gives way to a fresh one built
        // from the current MoveState.
        FragmentNavigator.replaceFragment(this, R.id.frameLayoutContainer, fragment)
    }

    /** private */

    private fun showSelectionFragment() {
        val fragment = MoveSelectionFragment().apply {
            // The selection is read from MoveState once, when the fragment is created.
            setSelection(MoveState.getSelection())
        }
        showFragment(fragment)
    }

    private fun showEmptyFragment() {
        val fragment = EmptyFragment()
        showFragment(fragment)
    }

    private fun showNewNodeFragment() {
        val newNodeFragment = NewNodeFragment().apply {
            setDestination(MoveState.getDestination())
            setNode(MoveState.getNode())
            // In multiple mode the node list holds just the single MoveState node, or is empty
            // when there is none.
            if (MoveState.isMultiple())
                setNodes(MoveState.getNode()?.let { arrayListOf(it) } ?: arrayListOf())

            setAction(MoveState.getAction())
            setSource(MoveState.getSource())
            setMultiple(MoveState.isMultiple())
        }
        showFragment(newNodeFragment)
    }

    companion object
}
