/*
 * Hosts the history screen in a single frame container. On creation it shows a HistoryListFragment
 * seeded with the start and extra arguments read from ActivityNavigation. Other fragments replace
 * the container content and go on the back stack, while popups, bottom sheets and sheets are
 * removed through FragmentNavigator. Back presses close overlays first, then pop the stack, and
 * finish the activity through finishAndExit once only one fragment is left.
 */
package com.norretec.mythings.activityhistory

import analytics.Analytics
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import extensions.applyExitTransition
import extensions.hideKeyboard
import extensions.setupScreen
import fragments.FragmentNavigator
import fragments.PopupNavigation
import history.HistoryListFragment
import history.SheetFragment
import navigation.ActivityNavigation
import overlays.BottomSheetFragment
import overlays.PopupFragment
import java.lang.ref.WeakReference

class HistoryActivity : BaseActivity() {

    private val activityRef  = WeakReference(this)

    companion object

    /**
     * Clears ActivityNavigation before finishing so its stored arguments and close callback are
     * not left set after this screen ends; the exit transition is applied after finish.
     */
    private fun finishAndExit() {
        ActivityNavigation.clear()
        finish()
        applyExitTransition(this)
    }

    private fun showInitialFragment() {
        val historyFragment = HistoryListFragment()
        historyFragment.setStartArguments(ActivityNavigation.startArguments())
        historyFragment.setExtraArguments(ActivityNavigation.extraArguments())
        // The list's back handler runs the close callback stored in ActivityNavigation, if one is
        // set, then finishes through the weak reference, skipping the finish if the activity has
        // already been collected.
        historyFragment.onBack = {
            val reference = activityRef.get()

            ActivityNavigation.onCloseCallback()?.invoke()

            reference?.finishAndExit()
        }
        showFragment(historyFragment)
    }

    private fun addFragmentToContainer(fragment: Fragment) {
        // The fragment's simple class name is used as its tag.
        val className = fragment.javaClass.simpleName

        FragmentNavigator.addFragment(
            this,
            R.id.frameLayoutContainer,
            fragment,
            className,
            isTopFragment = false
        )
    }

    fun showFragment(fragment: Fragment, animated: Boolean = true) {
        hideKeyboard(this)

        // Only the list is added; any other fragment replaces the container content with
        // addToBackStack set, so a later back press pops it and returns to the previous content.
        if (fragment is HistoryListFragment) {
            addFragmentToContainer(fragment)
        } else {
            val className = fragment.javaClass.simpleName

            FragmentNavigator.replaceFragment(
                this,
                R.id.frameLayoutContainer,
                fragment,
                className,
                isAnimated = animated,
                addToBackStack = true
            )
        }
    }

    fun dismissOverlays() {
        val fragments = supportFragmentManager.getFragments()
        // Removes every popup and bottom sheet currently attached, whichever of the two caused the
        // call.
        for (fragment in fragments) {
            if (fragment is PopupFragment || fragment is BottomSheetFragment) {
                FragmentNavigator.removeFragment(this, fragment)
            }
        }
    }

    fun dismissSheets() {
        val fragments = supportFragmentManager.getFragments()
        for (fragment in fragments) {
            if (fragment is SheetFragment) {
                FragmentNavigator.removeFragment(this, fragment)
            }
        }
    }

    override fun onBackPressed() {
        hideKeyboard(this)

        // Overlays are checked before the back stack so that a back press closes a bottom sheet or
        // popup without leaving the current screen.
        val fragments = supportFragmentManager.getFragments()

        // If there's a bottom sheet fragment displayed, pop it and return.
        if (fragments.filterIsInstance<BottomSheetFragment>().isNotEmpty()) {
            dismissOverlays()
            return
        }

        // If there's a popup fragment displayed, pop it and return.
        if (fragments.filterIsInstance<PopupFragment>().isNotEmpty()) {
            // Listeners are notified before removal; the bottom-sheet branch above returns without
            // this call even when a popup is attached too.
            PopupNavigation.notifyDismissed()
            dismissOverlays()
            return
        }

        // True when the manager holds exactly one fragment; back then finishes the activity
        // instead of popping.
        val popupEnabled = fragments.size == 1

        // If there is only one fragment displayed, close this controller and return;
        if (popupEnabled) {
            finishAndExit()
        } else {
            // If the framework back handling throws, the activity still exits through
            // finishAndExit so navigation state is cleared.
            try {
                super.onBackPressed()
            } catch (e: Exception) {
                finishAndExit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.framelayout)
        showInitialFragment()
    }

    override fun onResume() {
        super.onResume()

        setupScreen(this, true)

        Analytics.trackScreen("HistoryActivity")
    }
}
