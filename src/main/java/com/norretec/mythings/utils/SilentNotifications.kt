package com.norretec.mythings.utils

import androidx.core.app.NotificationCompat

/**
 * A notification that shows without sound or vibration, even on a loud channel: it goes into a
 * group of its own whose summary alone may alert (what NotificationCompat.Builder.setSilent does in
 * androidx core 1.5 and later; the build has core 1.2.0).
 */
fun NotificationCompat.Builder.setSilent(silent: Boolean): NotificationCompat.Builder = if (!silent) this else
    setSound(null).setVibrate(null).setDefaults(0)
        .setGroup("silent").setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
