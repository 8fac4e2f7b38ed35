package com.norretec.mythings.features.startup

import android.content.Intent
import android.os.Bundle
import com.norretec.mythings.R
import com.norretec.mythings.features.base.activity.BaseActivity
import com.norretec.mythings.features.startup.startup.StartUpActivity
import fc.NodeNavigator
import fc.NodeType
import zi.ActivityUtils

/**
 * Splash screen that opens [StartUpActivity] once it is started.
 * It also handles deep link.
 */
class SplashActivity : BaseActivity() {

    /**
     * Called when the activity is starting.
     * This is where most initialization should go: calling [setContentView]
     * to inflate the activity's UI, and doing anything else that needs to be
     * done once. The bundle is used to restore previous states of the UI
     * in case of a change.
     * @param savedInstanceState object that contains the last state of the activity
     *
     * @see Activity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        handleDeepLink()
    }

    /**
     * Called when the activity is becoming visible to the user.
     *
     * @see Activity.onStart
     */
    override fun onStart() {
        super.onStart()

        scheduleStartUp()
    }

    private fun handleDeepLink() {
        // The deep link is read from the "link_url" extra. It is handled only when the URL
        // contains the node type's raw value.
        val url: String? = intent.extras?.getString("link_url")

        if (url != null && url.contains(NodeType.Node.rawValue)) {
            // The node id is the text before the first "//". For example, "42//rest" gives 42.
            val nodeId: Long? = url.split("//").first()?.toLongOrNull()
            if (nodeId != null) {
                // The 2000 ms delay is longer than the 500 ms start-up delay, so the node opens
                // after StartUpActivity has been launched.
                ActivityUtils.mainHandler.postDelayed({ openDeepLink(this, nodeId) }, 2000)
            }
        }
    }

    private fun openDeepLink(activity: SplashActivity, nodeId: Long?) {
        try {
            NodeNavigator.openNode(activity, nodeId, NodeType.Node, false)
        } catch (e: Exception) {
            ActivityUtils.showError(e.message)
        }
    }

    private fun scheduleStartUp() {
        // This runs on every onStart, so each time the splash becomes visible it schedules another
        // launch.
        ActivityUtils.mainHandler.postDelayed({ startMainActivity(this) }, 500)
    }

    private fun startMainActivity(activity: SplashActivity) {
        try {
            val intent = Intent(activity, StartUpActivity::class.java)
            ActivityUtils.logIntent(intent)
            activity.startActivity(intent)
            // Finishing removes the splash from the back stack, so pressing back cannot return to
            // it.
            activity.finish()
        } catch (e: Exception) {
            ActivityUtils.showError(e.message)
        }
    }
}
