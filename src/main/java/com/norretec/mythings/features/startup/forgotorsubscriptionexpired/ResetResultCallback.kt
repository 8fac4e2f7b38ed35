/*
 * Receives forgotPassword's success flag and message and, if the activity is still reachable,
 * posts a ShowResultRunnable to its UI thread.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import java.lang.ref.WeakReference

internal class ResetResultCallback(
  val reference: WeakReference<ForgotPasswordActivity>
) : Function2<Boolean, String?, Unit> {
  override fun invoke(success: Boolean, message: String?) {
    // A cleared reference drops the result without any effect.
    reference.get()?.let { self ->
      self.runOnUiThread(
        ShowResultRunnable(
          reference = WeakReference(self),
          success = success,
          message = message
        )
      )
    }
  }
}
