/*
 * Shows a dropdown option list whose options, selected id and selection callback all come from
 * DropDownOptionsStore. Every onStart builds a fresh DropDownOptionsFragment and swaps it into the
 * container. Picking an option runs the store's callback and then closes the screen through
 * onBackPressed.
 */
package com.norretec.mythings.features.tabs.item.activity.viewoptions.activity

import android.os.Bundle
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import java.lang.ref.WeakReference
import model.DropDownOption
import navigation.FragmentNavigator
import optionstore.DropDownOptionsStore
import viewoptions.DropDownOptionsFragment

class CADropDownOptionsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cadrop_down_options)
    }

    override fun onStart() {
        super.onStart()
        showOptionsFragment()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    private fun showOptionsFragment() {
        // A null option list from the store becomes an empty list, so a fragment is still shown.
        val options = DropDownOptionsStore.options() ?: arrayListOf()
        val selectedId = DropDownOptionsStore.selectedId()
        val fragment = DropDownOptionsFragment.newInstance(options, selectedId)
            .also {
                it.setOnOptionSelected(OptionSelectedListener(WeakReference(this@CADropDownOptionsActivity)))
            }

        FragmentNavigator.replaceFragment(
            this@CADropDownOptionsActivity,
            R.id.caDropDownFrameLayout,
            fragment,
        )
    }

    /**
     * Holds the activity only weakly, so the fragment's listener does not keep a destroyed
     * activity reachable. If the activity is already gone, the store callback still runs but
     * nothing is closed.
     */
    private class OptionSelectedListener(
        private val reference: WeakReference<CADropDownOptionsActivity>,
    ) : (DropDownOption) -> Unit {
        override fun invoke(option: DropDownOption) {
            DropDownOptionsStore.onOptionSelected()?.invoke(option)
            reference.get()?.onBackPressed()
        }
    }
}
