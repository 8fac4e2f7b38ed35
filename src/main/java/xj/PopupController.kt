/*
 * Remembers one popup fragment so that other code can remove it.
 */
package xj

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** The export popup on screen, which dismiss takes away. */
object PopupController {
    /**
     * Held weakly, so the controller doesn't keep a destroyed fragment alive.
     */
    private var popup: WeakReference<Fragment>? = null

    fun showing(fragment: Fragment) {
        popup = WeakReference(fragment)
    }

    fun dismiss() {
        val fragment = popup?.get()
        // Cleared before removal, so a second dismiss does nothing.
        popup = null
        if (fragment != null && fragment.isAdded) {
            // commitAllowingStateLoss still removes the fragment after the activity has saved its
            // state.
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
