// Stand-in for Firebase Cloud Messaging's service base class (not served here): the host hands it each token and message; nothing connects to Firebase.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's push service extends this. The host (here the start driver or a test) calls
 * onNewToken when the device gets a push token and onMessageReceived for each message.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
