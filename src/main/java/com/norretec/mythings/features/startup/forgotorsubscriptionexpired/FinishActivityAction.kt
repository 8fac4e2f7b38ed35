/*
 * Finishes the subscription-expired activity when invoked, and does nothing if the weakly held
 * activity is gone.
 */
package com.norretec.mythings.features.startup.forgotorsubscriptionexpired

import java.lang.ref.WeakReference

internal class FinishActivityAction(
        private val reference: WeakReference<SubscriptionExpiredActivity>,
) : () -> Unit {
    override fun invoke() {
        reference.get()?.finish()
    }
}
