/*
 * Opens TagsFragment to pick or add tags, passing it the tags and callback that callers place in
 * the static TagSelectionHolder beforehand. The fragment is added under its simple class name, so
 * a recreated activity can find it again and reattach the callback. The holder is emptied only
 * when the activity is finishing, so recreation keeps both values.
 */
package com.norretec.mythings.features.tabs.item.inputscreen.nodeinput.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import analytics.Analytics
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import model.Tag
import navigation.FragmentNavigator
import nodeinput.TagsFragment
import utils.ActivityUtils

/**
 * Used to select/add Tags
 */
class AddTagActivity : BaseActivity() {
    /**
     * Process-wide state shared between the code that opens this screen and the fragment. Both
     * fields are plain vars that are read in onCreate.
     */
    object TagSelectionHolder {
        var tags: java.util.ArrayList<Tag> = arrayListOf()
        var callback: ((ArrayList<Tag>) -> Unit)? = null
        
        fun clearSelection() {
            tags = arrayListOf()
            callback = null
        }
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)

        val restoredFragment = if (savedInstanceState != null) {
            supportFragmentManager.findFragmentByTag(TagsFragment::class.java.simpleName) as? TagsFragment
        } else {
            null
        }
        // A restored fragment gets only the callback back; its selected tags are not set again.
        if (restoredFragment != null) {
            restoredFragment.setOnTagsSelected(TagSelectionHolder.callback)
            return
        }

        val tagsFragment = TagsFragment().apply {
            // Must be read before clearSelection in onDestroy.
            setSelectedTags(TagSelectionHolder.tags)
            setOnTagsSelected(TagSelectionHolder.callback)
        }
        // Cleared when this screen finishes, so a later opening without fresh values starts with
        // no tags and no callback.
        addFragment(tagsFragment)
    }

    override fun onDestroy() {
        if (isFinishing) {
            TagSelectionHolder.clearSelection()
        }
        super.onDestroy()
    }

    private fun addFragment(fragment: Fragment) {
        // The tag is the simple class name, which matches the lookup in onCreate.
        val fragmentName = fragment.javaClass.simpleName
        FragmentNavigator.addFragmentWithTag(
            this@AddTagActivity,
            R.id.frameLayoutContainer,
            fragment,
            fragmentName,
            true,
            false,
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityUtils.onBackNavigation(this@AddTagActivity)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("AddTagActivity")
        ActivityUtils.onScreenResumed(this,true)
    }
}
