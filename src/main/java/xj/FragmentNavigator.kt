/*
 * Forwards to navigation.FragmentNavigator, filling in some of its arguments.
 */
package xj

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts a screen's fragments into its containers, as navigation.FragmentNavigator does. */
object FragmentNavigator {
    /**
     * Always passes true for addFragment's fifth argument.
     */
    fun add(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String?, addToBackStack: Boolean) =
        navigation.FragmentNavigator.addFragment(activity, containerViewId, fragment, tag, true, addToBackStack)

    /**
     * By default there is no tag and no back-stack entry.
     */
    fun replace(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String? = null, addToBackStack: Boolean = false) =
        navigation.FragmentNavigator.replaceFragment(activity, containerViewId, fragment, tag, addToBackStack)

    /**
     * Leaves out the back-stack argument, so navigation's own default applies.
     */
    fun replaceFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String? = null) =
        navigation.FragmentNavigator.replaceFragment(activity, containerViewId, fragment, tag)
}
