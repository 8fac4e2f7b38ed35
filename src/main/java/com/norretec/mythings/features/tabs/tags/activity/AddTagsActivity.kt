/*
 * Shows a DetailFragment in the tags frame layout, passing it the intent extras and the title
 * view. Saved tags go to TagsStore and then close the screen. Tapped tags are passed to
 * TagsStore.select.
 */
package com.norretec.mythings.features.tabs.tags.activity

import android.os.Bundle
import android.widget.TextView
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import databinding.AddTagsBinding
import fragments.DetailFragment
import helpers.FragmentNavigator
import helpers.TagsStore
import java.lang.ref.WeakReference

class AddTagsActivity : BaseActivity() {

    private var _binding: AddTagsBinding? = null

    /**
     * Throws if read while _binding is null. titleView returns null instead.
     */
    private val binding: AddTagsBinding
        get() = _binding!!

    private val titleView: TextView?
        get() = _binding?.titleView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = AddTagsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        val detailFragment = DetailFragment()
        detailFragment.arguments = bundle
        detailFragment.setTitleView(titleView)
        FragmentNavigator.replace(this, R.id.addTagsFrameLayout, detailFragment)
        // The save callback holds only a weak reference. If the activity is already gone, the tags
        // are still saved and finish is skipped.
        val weakActivity = WeakReference(this)
        detailFragment.setOnTagsSavedCallback { tags ->
            TagsStore.save(tags)
            weakActivity.get()?.finish()
        }
        detailFragment.setOnTagClickCallback { TagsStore.select(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
