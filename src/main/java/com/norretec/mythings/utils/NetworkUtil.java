/*
 * Answers whether the active network is connected and whether it is Wi-Fi, and shows the dialog
 * used when sync waits for Wi-Fi. Both checks use getActiveNetworkInfo, which gives null without a
 * ConnectivityManager or an active network. Either check is then false.
 */
package com.norretec.mythings.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norretec.mythings.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Connectivity checks on the active network.
 */
public class NetworkUtil {

    private NetworkUtil() {
        //no instance
    }

    public static boolean isInternetAvailable(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isOnWifi(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // A connected mobile network gives false here, even if Wi-Fi is up but not the active
        // network.
        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Tells the user that sync is limited to Wi-Fi while no Wi-Fi is connected.
     */
    public static void showWifiErrorDialog(Context context) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText(context.getString(R.string.guest_account_text_sync_disable));
        sweetAlertDialog.setContentText(context.getString(R.string.msg_sync_only_wifi));
        // The dialog is not cancellable, so only its OK button closes it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmButton(context.getString(R.string.lbl_ok), dialog -> sweetAlertDialog.dismiss());
        sweetAlertDialog.show();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }
}
