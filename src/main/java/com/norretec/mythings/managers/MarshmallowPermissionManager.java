/*
 * Runtime-permission helpers for storage and camera. On API 23 and above each method checks the
 * permissions and, if any is missing, starts a system request whose answer arrives later in
 * onRequestPermissionsResult, with code 101 for storage and 100 for camera. Below API 23 the
 * permissions count as granted.
 */
package com.norretec.mythings.managers;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.M;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import timber.log.Timber;

public class MarshmallowPermissionManager {

    /**
     * Returns true when both storage permissions are held or the device is below API 23; false
     * means a request for both was just started, so the caller must wait for the result callback.
     */
    @TargetApi(M)
    public static boolean checkStoragePermission(Activity activity) {
        boolean isPermitted = false;
        if (SDK_INT >= M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                isPermitted = true;
            }
        } else {
            isPermitted = true;
        }
        return isPermitted;
    }

    /**
     * Checks through the activity but requests through the support fragment, so the fragment's own
     * onRequestPermissionsResult receives code 101; nothing is returned.
     */
    @TargetApi(M)
    public static void checkStoragePermission(Fragment fragment, Activity activity) {
        if (SDK_INT >= M) {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
        }
    }

    /**
     * Logs the activity, then returns true if camera access is held or the device is below API 23;
     * otherwise it requests camera access with code 100 and returns false.
     */
    @TargetApi(M)
    public static boolean checkCameraPermission(Activity activity) {
        boolean isPermitted = false;
        Timber.d("Checking permission... " + activity);
        if (SDK_INT >= M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                isPermitted = true;
            }
        } else {
            isPermitted = true;
        }
        return isPermitted;
    }
}
