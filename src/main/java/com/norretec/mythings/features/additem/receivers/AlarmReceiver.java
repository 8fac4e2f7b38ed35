/*
 * Receives a broadcast and, when its intent carries the reminder bundle, passes the parcelled
 * NotificationModel from that bundle, together with the context, to
 * NotificationsManager.setReminderNotification.
 */
package com.norretec.mythings.features.additem.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norretec.mythings.managers.NotificationsManager;
import com.norretec.mythings.model.NotificationModel;

import timber.log.Timber;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Notification received " + intent);
        // A null intent or a missing bundle ends the call silently; a bundle without item_details
        // still goes through, with null as the model.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("reminderNotificationBundle");
            if (bundle != null) {
                NotificationModel notificationModel = bundle.getParcelable("item_details");
                NotificationsManager.setReminderNotification(context, notificationModel);
            }
        }
    }
}
