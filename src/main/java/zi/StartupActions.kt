/*
 * Stateless top-level helpers that screens call directly. Each works only from its arguments,
 * except currentUser, which reads the stored email from the application's preferences every time
 * it is called. A fresh CurrentUser therefore carries whatever email is stored at that moment.
 */
package zi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication

/** The signed-in user as the subscription screens need it. */
class CurrentUser internal constructor(val email: String?) {
    /** The older accounts are single-user: nobody signs in as a member of someone else's team. */
    val isTeamMember: Boolean = false
}

/**
 * Builds a new CurrentUser on each call rather than caching one; isTeamMember is always false.
 */
fun currentUser() = CurrentUser(NorretecApplication.instance().preferenceUtils().emailId)

/** Keeps the screen out of screenshots and the recent-apps preview while [isSecure]. */
fun Activity.setSecure(isSecure: Boolean) {
    if (isSecure) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/** Runs [action] on the screen's main thread, unless the screen is closing. */
fun runAction(activity: Activity, action: () -> Unit) {
    // The finishing check runs inside the posted block, when it executes. An action queued before
    // the screen began closing is therefore dropped.
    activity.runOnUiThread { if (!activity.isFinishing) action() }
}

/** A mail to support; an error's subject says so. */
fun contactSupport(context: Context, title: String, message: String?, linkMessage: String?, isError: Boolean) {
    // Null parts are dropped before joining. With both parts the body is message, blank line, link
    // text; with one part it is just that text; with neither it is empty.
    val body = listOfNotNull(message, linkMessage).joinToString("\n\n")
    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@company.example"))
        .putExtra(Intent.EXTRA_SUBJECT, if (isError) "Error: $title" else title)
        .putExtra(Intent.EXTRA_TEXT, body)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The screen leaves to the right. */
fun applyExitTransition(activity: Activity) = activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
