/*
 * Starts the sign-in screens and keeps the shared AuthFlowController up to date. The device-limit
 * step stores an action on that controller that completes the login and then opens home. Alerts
 * are plain dialogs with a single OK button.
 */
package he

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.features.signin.activity.SignUpActivity
import com.norretec.mythings.features.startup.firsttimeux.login.DeviceLimitReachedActivity
import com.norretec.mythings.features.startup.firsttimeux.login.ForgotPasswordActivity
import com.norretec.mythings.features.startup.firsttimeux.login.LoginActivity
import java.lang.ref.WeakReference
import oe.AuthFlowController

/** Where the start-up screens go next; sign-up is the older program's screen. */
object AuthNavigator {

    fun openLogin(activity: Activity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    /** After this device was signed out: the login, with nothing left behind it. */
    fun navigateToLogin(activity: Activity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    fun openSignUp(activity: Activity) {
        activity.startActivity(Intent(activity, SignUpActivity::class.java))
    }

    fun openForgotPassword(activity: Activity) {
        activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
    }

    /** The device list stands between the login and home: once the user is under the limit, home follows. */
    fun openDeviceList(activity: Activity) {
        val config = AuthFlowController.current()
        // The action runs with a host activity: first the login completion, then the home
        // navigator, each skipped when null.
        config.activityAction = { host ->
            config.loginCompletion()?.invoke()
            config.homeNavigator()?.invoke(host)
        }
        activity.startActivity(Intent(activity, DeviceLimitReachedActivity::class.java))
    }

    fun onPendingAction(activity: Activity) {
        // A weak reference, so the controller does not keep a finished activity alive.
        AuthFlowController.current().pendingHost = WeakReference(activity)
    }

    /** The login is done: the welcome screen behind it closes. */
    fun finishLogin(config: AuthFlowController) {
        // A local broadcast, so only receivers in this process registered for that action hear it.
        LocalBroadcastManager.getInstance(NorretecApplication.instance())
            .sendBroadcast(Intent("FinishWelcomeViewActivity"))
    }

    fun showAlert(context: Context, title: String?, message: String?) {
        // OK has no listener, so tapping it only dismisses the dialog.
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show()
    }

    fun showMessage(context: Context, title: String?, message: String?) = showAlert(context, title, message)
}
