/*
 * Hosts a NotificationsFragment whose arguments are the launching intent's extras, and on back it
 * plays a downward slide and finishes.
 */
package com.norretec.mythings.features.tabs.item.activity.move

import android.os.Bundle
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import navigation.FragmentNavigator
import notifications.NotificationsFragment

class MoveSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)

        // initialize and add the fragment with the intent extras as arguments
        val fragment = NotificationsFragment().apply { arguments = intent?.extras }
        // The fragment is replaced on every onCreate, so a recreated activity gets a fresh
        // fragment built from the same extras.
        FragmentNavigator.replaceFragment(this, R.id.frameLayoutContainer, fragment)
    }

    override fun onBackPressed() {
        try {
            super.onBackPressed()
            // The transition is set directly after the back handling so that it applies to this
            // exit.
            overridePendingTransition(
                R.anim.slide_in_down,
                R.anim.slide_out_down
            )
        } catch (e: Exception) {
            // ignored; the activity is finished below either way
        } finally {
            finish()
        }
    }
}
