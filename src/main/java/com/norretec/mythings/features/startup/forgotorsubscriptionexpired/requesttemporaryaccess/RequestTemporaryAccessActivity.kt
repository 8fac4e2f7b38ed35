package com.norretec.mythings.features.startup.forgotorsubscriptionexpired.requesttemporaryaccess

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import java.lang.ref.WeakReference
import se.AccessInfoFragment
import se.AccessRequestFragment
import vi.Analytics
import xj.FragmentNavigator
import zi.applyExitTransition
import zi.setSecure

class RequestTemporaryAccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setSecure(isSecure = true)
        this.setContentView(R.layout.framelayout)
        // The request fragment is the first screen. It switches to the info fragment only through
        // the access-completed callback, which a restored request fragment no longer holds, so only a
        // restored info fragment is kept.
        if (savedInstanceState == null ||
            supportFragmentManager.findFragmentById(R.id.frameLayoutContainer) !is AccessInfoFragment) {
            this.showRequestFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("RequestTemporaryAccessActivity")
    }

    /**
     * super is never called, so back does nothing while the info fragment or no request fragment
     * is showing. Otherwise the activity finishes.
     */
    override fun onBackPressed() {
        // Handle back press only while the request fragment is resumed.
        this.supportFragmentManager.fragments
            .filterIsInstance<AccessRequestFragment>()
            .firstOrNull()
            ?.let { fragment ->
                if (fragment.isResumed) {
                    this.finish()
                    // Applied right after finish so the exit animation replaces the default one.
                    applyExitTransition(this)
                }
            }
    }

    //region Nested types
    private class WeakAccessCallback(
        private val w: WeakReference<RequestTemporaryAccessActivity>,
    ) : () -> Unit {

        /**
         * If the activity is already gone, the callback does nothing instead of touching a
         * destroyed fragment manager.
         */
        override fun invoke() {
            w.get()?.showAccessInfoFragment()
        }
    }

    private fun showFragment(fragment: Fragment) {
        // The tag is the fragment's simple class name, so each fragment type has one tag.
        val tag = fragment::class.java.simpleName
        FragmentNavigator.replaceFragment(
            activity = this,
            containerViewId = R.id.frameLayoutContainer,
            fragment = fragment,
            tag = tag,
        )
    }

    private fun showRequestFragment() {
        // The fragment gets only a weak reference, so holding the callback does not keep this
        // activity alive.
        val reference = WeakReference(this)
        this.showFragment(
            AccessRequestFragment.newInstance(
                accessCompleted = WeakAccessCallback(reference),
            )
        )
    }

    private fun showAccessInfoFragment() {
        this.showFragment(AccessInfoFragment.newInstance())
    }
    //endregion

    companion object
}
