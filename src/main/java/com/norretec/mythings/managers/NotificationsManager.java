/*
 * Posts a reminder notification that opens HomeActivity when tapped. The notification is built for
 * the channel id "norretec_channel_id", and on Android O and later that channel is registered
 * right before posting, because the system drops notifications sent to a channel that does not
 * exist. A null model means nothing is posted.
 */
package com.norretec.mythings.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.norretec.mythings.R;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.model.NotificationModel;
import com.norretec.mythings.utils.Utils;

public class NotificationsManager {

    public static final String TAG = NotificationsManager.class.getSimpleName();

    private NotificationsManager() {
        //no instance
    }

    public static void setReminderNotification(Context context, NotificationModel notificationModel) {
        Intent notificationIntent = new Intent(context, HomeActivity.class);
        if (notificationModel != null) {
            // request code derived from the current timestamp
            int uniqueKey = Utils.getLastFourDigitsFromTimestamp();
            // FLAG_ONE_SHOT lets this PendingIntent fire only once, and a distinct request code
            // keeps it from matching, and so reusing, a PendingIntent left by an earlier reminder.
            PendingIntent intent = PendingIntent.getActivity(context, uniqueKey, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Below O the channel id is ignored and PRIORITY_DEFAULT controls how the notification
            // is shown; on O and later the channel's importance takes over from the priority.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "norretec_channel_id")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setSmallIcon(R.drawable.remindme__noti_icon)
                    .setContentTitle(notificationModel.getTitle())
                    .setContentText(notificationModel.getDescription())
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setSound(alarmSound)
                    .setContentIntent(intent);


            Notification notification = notificationBuilder.build();

            // getSystemService can return null, and in that case the reminder is dropped without
            // any error.
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The user-visible name of the channel.
                    CharSequence name = context.getString(R.string.notification_channel_name);
                    // The user-visible description of the channel.
                    String description = context.getString(R.string.notification_description_name);
                    // High importance lets the notification appear as a heads-up banner on O and
                    // later.
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel mChannel = new NotificationChannel("norretec_channel_id", name, importance);
                    // Configure the notification channel.
                    mChannel.setDescription(description);
                    mChannel.enableLights(true);
                    // Sets the notification light color for notifications posted to this
                    // channel, if the device supports this feature.
                    mChannel.setLightColor(Color.RED);
                    mChannel.enableVibration(true);
                    // Registering an id that already exists is allowed: the system keeps the
                    // existing importance and takes only the new name and description, so a change
                    // of importance here does not reach a channel that is already installed.
                    mNotificationManager.createNotificationChannel(mChannel);
                }
                // Notifications with different ids stack, while a repeated id replaces the one
                // shown earlier.
                int messageId = Utils.getLastFourDigitsFromTimestamp();
                mNotificationManager.notify(messageId, notification);
            }
        }

    }
}
