/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and keeps the push
 * token registered with the backend. onMessageReceived pulls a node id out of the data payload's
 * link_url and passes it, with the notification payload, to showNotification. showNotification
 * builds a notification whose tap opens HomeActivity with that id, and it can first download a
 * picture through applyImageUrl. onNewToken registers a refreshed token only for a logged-in
 * session, and validates the access token first if there is one. The static updateBadge posts or
 * removes a single silent count notification on its own channel.
 */
package com.norretec.mythings.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.features.home.activity.HomeActivity
import aj.AccessTokenHelper
import fc.NodeType
import jd.ThemeColors
import zi.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

class MessagingService : FirebaseMessagingService() {
    // Downloads the image and attaches it to the builder; returns null when no image could be loaded.
    private fun applyImageUrl(builder: NotificationCompat.Builder, url: String): NotificationCompat.Builder? {
        val imageUrl = URL(url)
        // runBlocking holds the calling thread until the download on the IO dispatcher finishes or
        // fails. This way the picture is attached before the caller builds and posts the
        // notification.
        return runBlocking {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    // Only IOException is caught here. A failed connection or read yields null,
                    // and the notification is then posted without a picture.
                    BitmapFactory.decodeStream(imageUrl.openStream())
                } catch (e: IOException) {
                    null
                }
            }
            // setStyle returns the same builder it mutates, so the caller sees the picture even
            // though it ignores this return value. bigLargeIcon(null) hides the large icon while
            // the notification is expanded, so the picture does not appear twice.
            bitmap?.let {
                builder.setLargeIcon(it)
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(it)
                        .bigLargeIcon(null)
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        // Nothing is registered without a logged-in session. With an access token, the push token
        // is registered only after validation reports no error; without one, it is registered at
        // once.
        if (!ActivityUtils.session().isLoggedIn()) return
        val accessToken = ActivityUtils.session().accessToken()
        if (accessToken != null)  {
            AccessTokenHelper.validateAccessToken(ActivityUtils.apiClient(), accessToken) { _, error ->
                if (error == null) {
                    NorretecApplication.instance().registerPushToken(token)
                }
            }
        } else {
            NorretecApplication.instance().registerPushToken(token)
        }
        // Reached for every logged-in session, whether or not registration follows.
        ActivityUtils.logInfo("Refreshed token: $token")
    }

    private fun showNotification(notification: RemoteMessage.Notification, nodeId: Long) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("NodeId", nodeId)

        // The node id doubles as the request code and the notification id. Pushes for different
        // nodes therefore keep separate notifications and tap targets. A second push for the same
        // node, or any push without a node id (-1), replaces the earlier one.
        val pendingIntent = PendingIntent.getActivity(
            this,
            nodeId.toInt(),
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(ThemeColors.theme)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every message is harmless, because an existing channel with
            // this id keeps the user's settings.
            val channel = NotificationChannel(
                channelId,
                getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }

        notification.imageUrl?.let {
            applyImageUrl(notificationBuilder, it.toString())
        }

        notificationManager.notify(nodeId.toInt(), notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The value -1 means no node. It stays when the data payload lacks link_url, when the link
        // does not contain the node type value, or when the id part is not a number.
        var nodeId: Long = -1

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            remoteMessage.data["link_url"]?.let { deepLink ->
                if (deepLink.contains(NodeType.Node.rawValue)) {
                    // Takes the text after the last "//". A qualifying link ending in //42 gives
                    // 42, while one ending in //42/info gives -1.
                    deepLink.split("//").lastOrNull()?.let { id ->
                        nodeId = id.toLongOrNull() ?: -1
                    }
                }
            }
            ActivityUtils.logInfo("Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // A data-only message posts nothing; only a notification payload reaches
            // showNotification.
            showNotification(it, nodeId)
            ActivityUtils.logInfo("Message Notification Body: " + it.body)
        }
    }

    companion object {
        fun updateBadge(count: Int) {
            val context = ActivityUtils.context()

            val intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("OpenNotificationsScreen", true)

            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )

            // A separate channel with a .badge suffix lets the count notification stay silent and
            // hidden on the lock screen without changing the main channel.
            val channelId = context.getString(R.string.default_notification_channel_id) + ".badge"

            // The title is pluralised: a count of 1 reads "1 unread notification" and a count of 3
            // reads "3 unread notifications". setNumber feeds the launcher badge.
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(ThemeColors.theme)
                .setContentTitle("$count unread notification${if (count == 1) "" else "s"}")
                .setAutoCancel(true)
                .setNumber(count)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSilent(true)
                .setContentIntent(pendingIntent)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // This fixed id is shared by notify and cancel, so each call replaces or removes the
            // single count notification.
            val notificationId = 987654321

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Notifications Count",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
                channel.setShowBadge(true)
                notificationManager.createNotificationChannel(channel)
            }

            // A count of zero or below removes the notification, although the builder and channel
            // are still prepared first.
            if (count > 0) {
                notificationManager.notify(notificationId, notificationBuilder.build())
            } else {
                notificationManager.cancel(notificationId)
            }
        }
    }
}
