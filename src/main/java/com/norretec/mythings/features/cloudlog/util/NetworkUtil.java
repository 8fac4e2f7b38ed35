/*
 * Static connectivity check that CloudActivityLogFragment runs before it asks for the log.
 */
package com.norretec.mythings.features.cloudlog.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether any network is connected before a request is sent.
 */
public class NetworkUtil {

    private NetworkUtil() {
        //no instance
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline. A network
        // that exists but is still connecting also gives false.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }
}
