/*
 * Runs each fragment change at once with commitNow and no back stack, so the change is done when
 * the call returns.
 */
package helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts fragments in an activity's containers and shows or hides them, at once. */
object FragmentNavigator {
    fun add(activity: FragmentActivity, containerId: Int, fragment: Fragment) {
        // commitNow cannot be used with addToBackStack, so Back never undoes these changes.
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment).commitNow()
    }

    fun replace(activity: FragmentActivity, containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commitNow()
    }

    fun show(activity: FragmentActivity, fragment: Fragment) {
        // Show and hide keep the fragment and its views, only changing whether they are visible.
        activity.supportFragmentManager.beginTransaction().show(fragment).commitNow()
    }

    fun hide(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().hide(fragment).commitNow()
    }
}
