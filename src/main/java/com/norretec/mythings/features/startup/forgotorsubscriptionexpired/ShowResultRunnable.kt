/*
 * Runs on the UI thread to finish a reset request. It hides progress and unlocks the form, then
 * chooses which alert to show. A failure with a non-blank message shows that message. A blank or
 * null message shows nothing.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import com.norretec.mythings.data.models.AlertModels

import java.lang.ref.WeakReference
import java.util.Locale

internal class ShowResultRunnable(
  val reference: WeakReference<ForgotPasswordActivity>,
  val success: Boolean,
  val message: String?
) : Runnable {
  override fun run() {
    // If the activity is gone, nothing runs.
    reference.get()?.let { self ->
      self.setProgressVisible(false)
      self.setFormEnabled(true)
      // An unknown address gets the same reply as a sent reset email
      val notFound = success.not()
          && message != null
          && message.lowercase(Locale.getDefault()).contains("email not found")
      if (success || notFound) {
        self.showAlert(
          "Reset Password",
          "If this email is in our system, you will receive an email to reset your password",
          "GOT IT",
          AlertModels.Alert.Type.SUCCESS
        )
      } else if (!message.isNullOrBlank()) {
        self.showAlert(message = message)
      }
    }
  }
}
