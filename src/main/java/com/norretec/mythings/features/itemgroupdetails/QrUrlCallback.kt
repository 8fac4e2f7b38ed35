/*
 * Passes a scanned QR URL to the activity, and drops it if the activity has been collected.
 */
package com.norretec.mythings.features.itemgroupdetails

import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

class QrUrlCallback(
    private val weakActivity: WeakReference<ItemGroupSummaryActivity>,
) : Function1<String, Unit> {

    override fun invoke(qrUrl: String) {
        onQrUrl(qrUrl)
    }

    fun onQrUrl(qrURL: String) {
        weakActivity.get()?.let { activity ->
            activity.openQrUrl(qrURL)
        }
    }
}
