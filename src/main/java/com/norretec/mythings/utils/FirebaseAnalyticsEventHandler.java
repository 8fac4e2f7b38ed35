/*
 * Holds one FirebaseAnalytics instance. Each recorded event is logged to Firebase Analytics with
 * its parameter bundle, and its name is also written to the Crashlytics log.
 */
package com.norretec.mythings.utils;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsEventHandler {

    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsEventHandler(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void recordFirebaseEvent(String eventName, Bundle bundle) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
            Crashlytics.log(eventName);
        }
    }
}
