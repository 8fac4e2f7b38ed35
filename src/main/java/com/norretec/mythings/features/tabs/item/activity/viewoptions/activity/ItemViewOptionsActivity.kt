/*
 * Hosts ItemViewOptionsFragment and connects it to ItemViewOptionsStore, which supplies the view
 * options, the config and the change callback. The fragment is added to the container only on a
 * fresh start. Leaving with back clears the store.
 */
package com.norretec.mythings.features.tabs.item.activity.viewoptions.activity

import android.os.Bundle
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import navigation.FragmentNavigator
import optionstore.ItemViewOptionsStore
import utils.ActivityUtils
import viewoptions.ItemViewOptionsFragment
import viewoptions.ViewOptions

class ItemViewOptionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)

        // A restored fragment lost the options and listener it was given, so it is given them again.
        val restored = supportFragmentManager.findFragmentById(R.id.frameLayoutContainer) as? ItemViewOptionsFragment
        val fragment = (restored ?: ItemViewOptionsFragment()).apply {
            setViewOptions(ItemViewOptionsStore.viewOptions() ?: ViewOptions.defaultOptions())
            setConfig(ItemViewOptionsStore.config())
            setOnViewOptionsChanged(DefaultOptionListener)
        }

        // A restored fragment is already in the container, so adding it again would stack a second
        // copy.
        if (restored == null) {
            FragmentNavigator.addFragment(
                this@ItemViewOptionsActivity,
                R.id.frameLayoutContainer,
                fragment,
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ItemViewOptionsStore.clear()
        ActivityUtils.onScreenClosed(this@ItemViewOptionsActivity)
        finish()
    }

    /**
     * Looks up the store's callback on each change instead of capturing it. It therefore forwards
     * to whatever callback is set at that moment, and does nothing when none is set.
     */
    private object DefaultOptionListener : (ViewOptions) -> Unit {
        override fun invoke(option: ViewOptions) {
            ItemViewOptionsStore.onViewOptionsChanged()?.invoke(option)
        }
    }
}
