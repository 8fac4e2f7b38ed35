/*
 * Every method runs one transaction on the activity's support fragment manager. replaceFragment,
 * replace and showFragment only fix addFragment's add flag, and commit() queues each change rather
 * than applying it at once.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts a screen's fragments into its containers. */
object FragmentNavigator {

    /** Adds the fragment over the container's content, or replaces that content when [add] is false. */
    fun addFragment(
        activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String? = null,
        add: Boolean = true, addToBackStack: Boolean = false
    ) {
        // An add of a fragment that is already attached is skipped; a replace goes ahead
        // regardless.
        if (add && fragment.isAdded) return
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (add) transaction.add(containerViewId, fragment, tag) else transaction.replace(containerViewId, fragment, tag)
        // The back stack entry is named after the tag, which may be null.
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    fun replaceFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String? = null, addToBackStack: Boolean = false) =
        addFragment(activity, containerViewId, fragment, tag, false, addToBackStack)

    fun replace(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String? = null, addToBackStack: Boolean = false) =
        replaceFragment(activity, containerViewId, fragment, tag, addToBackStack)

    fun showFragment(activity: FragmentActivity, containerViewId: Int, fragment: Fragment, tag: String?, addToBackStack: Boolean) =
        addFragment(activity, containerViewId, fragment, tag, true, addToBackStack)

    fun removeFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    /**
     * Returns the fragment the manager holds for that container, or null; a transaction just
     * committed may not show yet.
     */
    fun findFragment(activity: FragmentActivity, containerViewId: Int): Fragment? =
        activity.supportFragmentManager.findFragmentById(containerViewId)
}
