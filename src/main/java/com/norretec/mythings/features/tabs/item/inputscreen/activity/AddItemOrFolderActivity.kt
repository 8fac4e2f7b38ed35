/*
 * Hosts the add-item-or-folder flow inside a single NodeInputFragment built from the launching
 * intent's extras. A back press first goes to whichever known child fragment is open, then to the
 * main fragment's own in-screen navigation, and only then closes the screen. Closing notifies the
 * fragment, clears PhotoCacheManager and finishes. Destroying the activity resets the shared
 * InputSession.
 */
package com.norretec.mythings.features.tabs.item.inputscreen.activity

import android.os.Bundle
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import inputfields.FieldEditFragment
import inputfields.FieldListFragment
import inputfields.FieldOptionsFragment
import navigation.FragmentNavigator
import nodeinput.NodeDetailsFragment
import nodeinput.NodeInputFragment
import nodeinput.TagsFragment
import photocache.PhotoCacheManager
import picker.PickerFragment
import utils.ActivityUtils

class AddItemOrFolderActivity : BaseActivity() {
    /**
     * Set in onCreate. It is null when, after recreation, the container holds something other than
     * a NodeInputFragment.
     */
    private var contentFragment: NodeInputFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)
        // After recreation the fragment manager has already restored the fragment, so it is only
        // looked up here, not added again.
        if (savedInstanceState != null) {
            contentFragment = supportFragmentManager
                .findFragmentById(R.id.frameLayoutContainer) as? NodeInputFragment
            return
        }
        contentFragment = NodeInputFragment().apply {
            arguments = intent.extras
        }
        FragmentNavigator.addFragment(
            this@AddItemOrFolderActivity,
            R.id.frameLayoutContainer,
            contentFragment!!,
        )
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        //Check if there are fragments on stack
        if (supportFragmentManager.fragments
                .filterIsInstance<PickerFragment>().isNotEmpty() ||
            supportFragmentManager.fragments
                .filterIsInstance<TagsFragment>().isNotEmpty() ||
            supportFragmentManager.fragments
                .filterIsInstance<NodeDetailsFragment>().isNotEmpty() ||
            supportFragmentManager.fragments
                .filterIsInstance<FieldOptionsFragment>().isNotEmpty() ||
            supportFragmentManager.fragments
                .filterIsInstance<FieldListFragment>().isNotEmpty() ||
            supportFragmentManager.fragments
                .filterIsInstance<FieldEditFragment>().isNotEmpty()
        ) {
            super.onBackPressed()
        } else {
            val mainFragment = supportFragmentManager
                .findFragmentById(R.id.frameLayoutContainer) as? NodeInputFragment
            // The main fragment may step back within its own flow. The screen is closed only when
            // it declines or is absent.
            if (mainFragment?.handlesBackPress() == true) {
                mainFragment.navigateBack()
            } else {
                super.onBackPressed()
                mainFragment?.onClosed()
                PhotoCacheManager.clear()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.onScreenResumed(this,true)

        //Remove old callbacks
        PhotoCacheManager.setListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        session.InputSession.reset()
    }
}
