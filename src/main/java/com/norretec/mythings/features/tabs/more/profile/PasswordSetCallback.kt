/*
 * Handles the profile update response for AccountDetailsViewActivity. It posts to the main
 * handler, re-reads the weak reference there and hides the progress overlay. It then shows one of
 * three dialogs: the API error, a success notice, or a generic error when neither an error nor
 * JSON arrived. Only when the success dialog is dismissed is the password marked as set, onDone
 * run and the screen closed.
 */
package com.norretec.mythings.features.tabs.more.profile

import com.norretec.mythings.R
import api.ApiResponse
import org.json.JSONObject
import dialog.DialogButton
import utils.ActivityUtils
import java.lang.ref.WeakReference

class PasswordSetCallback(
    private val reference: WeakReference<AccountDetailsViewActivity>,
    activity: AccountDetailsViewActivity
) : (String, JSONObject?, ApiResponse?) -> Unit {
    override fun invoke(
        rawResult: String,
        json: JSONObject?,
        error: ApiResponse?
    ) {
        // Checked here and again inside the posted block, because the activity can be destroyed
        // between posting and running.
        val activityRef = reference.get() ?: return
        val self = WeakReference(activityRef)
        ActivityUtils.mainHandler().post {
            val current = self.get() ?: return@post
            current.setProgressVisible(isVisible = false)
            // An error takes precedence even when JSON is also present.
            if (error != null) {
                current.showAlertDialog(
                    alertTitle = "Error",
                    alertMessage = error.errorMessage(),
                    positiveButton = "CLOSE",
                    positiveAction = DialogButton.Style.Close
                )
                return@post
            }
            if (json != null) {
                // The dismiss handler ignores which button closed the dialog and runs in a fixed
                // order: save the preference, call onDone, then leave the screen.
                current.showAlertDialog(
                    alertTitle = "Set Password",
                    alertMessage = "Password successfully set.",
                    positiveButton = "CLOSE",
                    positiveAction = DialogButton.Style.Close,
                    onDialogDismiss = { dialogButton ->
                        ActivityUtils.userPreferences().markPasswordSet(true)
                        current.onDone?.invoke()
                        current.onBackPressed()
                    }
                )
            } else {
                current.showAlertDialog(
                    alertTitle = "Error",
                    alertMessage = current.getString(R.string.something_went_wrong),
                    positiveButton = "CLOSE",
                    positiveAction = DialogButton.Style.Close
                )
            }
        }
    }
}
