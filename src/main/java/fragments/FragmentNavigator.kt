/*
 * Wraps fragment transactions for a container. Each call builds one transaction, optionally sets
 * the slide animations and a back stack entry under the fragment's tag, and commits it.
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norretec.mythings.R

/** Adds, replaces and removes the fragments of a screen's container. */
object FragmentNavigator {
    /** A top fragment goes on the back stack, so Back removes it; the base fragment does not. */
    fun addFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String, isTopFragment: Boolean = true) {
        // Add keeps the fragments already in the container, so the new one is drawn over them.
        val transaction = activity.supportFragmentManager.beginTransaction().add(containerId, fragment, tag)
        if (isTopFragment) transaction.addToBackStack(tag)
        transaction.commit()
    }

    fun replaceFragment(
        activity: FragmentActivity,
        containerId: Int,
        fragment: Fragment,
        tag: String,
        isAnimated: Boolean = true,
        addToBackStack: Boolean = true
    ) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // The enter and exit animations apply only to this transaction.
        if (isAnimated) transaction.setCustomAnimations(R.anim.right_to_left_start, R.anim.right_to_left_end)
        // Replace removes every fragment currently in the container before adding this one.
        transaction.replace(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    /** As addFragment, animated or not. */
    fun add(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean, isAnimated: Boolean) {
        // Same steps as replaceFragment but with add, so the fragments underneath stay.
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (isAnimated) transaction.setCustomAnimations(R.anim.right_to_left_start, R.anim.right_to_left_end)
        transaction.add(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Another name for removeFragment.
     */
    fun remove(activity: FragmentActivity, fragment: Fragment) = removeFragment(activity, fragment)

    fun removeFragment(activity: FragmentActivity, fragment: Fragment) {
        // No back stack entry is made, so Back does not bring the fragment back. commit runs the
        // change later, not at once.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
    }
}
