// Stand-in for the Crashlytics SDK (not served here): breadcrumbs and user id go to android.util.Log; nothing is sent.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

/**
 * Crash reporting kit. It writes what the app hands it to the device log and keeps the user id
 * in memory; no report is uploaded anywhere.
 */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";
    private static volatile String userIdentifier;

    @Override
    protected void onStart(Context context) {
        Log.i(TAG, "Crash reporting stand-in started for " + context.getPackageName());
    }

    /** Adds a breadcrumb line to the log, tagged with the user id once one is set. */
    public static void log(String msg) {
        String user = userIdentifier;
        // The real Crashlytics.log keeps this line for the next crash report and does not print
        // it; here it only goes to logcat, at debug level.
        Log.d(TAG, user == null ? msg : "[" + user + "] " + msg);
    }

    /** Remembers the user id that later breadcrumbs carry. */
    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
        Log.d(TAG, "user identifier set");
    }
}
