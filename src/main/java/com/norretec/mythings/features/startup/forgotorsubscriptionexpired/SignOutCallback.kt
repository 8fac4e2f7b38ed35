/*
 * Logs out with the weakly held activity, which may be null, when the sign-out dialog's confirm
 * button fires.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import java.lang.ref.WeakReference
import sc.DialogButton
import zi.ActivityUtils

internal class SignOutCallback(
        private val reference: WeakReference<SubscriptionExpiredActivity>,
) : (DialogButton) -> Unit {
    override fun invoke(button: DialogButton) {
        ActivityUtils.logOut(reference.get())
    }
}
