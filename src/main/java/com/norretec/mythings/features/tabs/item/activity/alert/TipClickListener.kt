/*
 * Function object that the adapter calls on a tip click. It passes the anchor view and the row to
 * SetAlertActivity.showTip through a weak reference, and it ignores clicks once the activity has
 * been collected.
 */
package com.norretec.mythings.features.tabs.item.activity.alert

import android.view.View
import com.norretec.mythings.features.tabs.item.activity.alert.SetAlertActivity.NotifiableAttribute
import java.lang.ref.WeakReference

internal class TipClickListener(private val w: WeakReference<SetAlertActivity>) :
    (View, NotifiableAttribute) -> Unit {
    override fun invoke(view: View, notifiableAttribute: NotifiableAttribute) {
        onTipClicked(view, notifiableAttribute)
    }

    fun onTipClicked(view: View, notifiableAttribute: NotifiableAttribute?) {
        val ref = w.get() ?: return
        ref.showTip(notifiableAttribute, view)
    }
}
