package utils

import aj.UserSession
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.norretec.mythings.R
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The signed-in account's session. */
val userSession: UserSession
    get() = UserSession.current

/** Runs a screen's database work off the main thread. */
val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

/** The closing screen slides away to the right. */
fun Activity.navigateBack() {
    overridePendingTransition(R.anim.no_animation, R.anim.right_to_left_end)
}

/** Opens Google Play's page for this app's subscription, where it is changed or cancelled. */
fun Activity.openSubscriptionManagement(launcher: ActivityResultLauncher<Intent>) {
    launcher.launch(Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")))
}

/** Shows or hides the screen's toolbar (the view with id toolbarContainer). */
fun Activity.setToolbarVisible(visible: Boolean) {
    findViewById<View>(R.id.toolbarContainer)?.visibility = if (visible) View.VISIBLE else View.GONE
}
