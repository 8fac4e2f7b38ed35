/*
 * Function object that the adapter calls when an alert row is clicked. It forwards the row to
 * SetAlertActivity.saveAlert through a weak reference, and it does nothing once the activity has
 * been collected.
 */
package com.norretec.mythings.features.tabs.item.activity.alert

import com.norretec.mythings.features.tabs.item.activity.alert.SetAlertActivity.NotifiableAttribute
import java.lang.ref.WeakReference

internal class AlertItemClickListener(private val w: WeakReference<SetAlertActivity>) :
    (NotifiableAttribute) -> Unit {

    override fun invoke(notifiableAttribute: NotifiableAttribute) {
        onAlertItemClicked(notifiableAttribute)
    }

    fun onAlertItemClicked(notifiableAttribute: NotifiableAttribute) {
        val ref = w.get() ?: return
        ref.saveAlert(notifiableAttribute)
    }
}
