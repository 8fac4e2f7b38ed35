/*
 * Reports whether the device has fingerprint hardware and whether any fingerprint is enrolled.
 * From API 23 (M) on it uses the platform FingerprintManager, and on older versions the
 * support-library compat class. Both methods are stateless and look the service up on every call.
 */
package com.norretec.mythings.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintUtil {

    public static boolean isFingerprintSensorAvailable(Context mContext){
        boolean isHardwareAvailable = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
            // getSystemService can return null where the service is absent, and that case counts
            // as no hardware.
            isHardwareAvailable = fingerprintManager != null && fingerprintManager.isHardwareDetected();
        } else {
            // Create new instance
            FingerprintManagerCompat fingerprintCompat = FingerprintManagerCompat.from(mContext);
            // Below M the compat class is used, because the platform FingerprintManager only
            // exists from M on.
            isHardwareAvailable = fingerprintCompat.isHardwareDetected();
        }
        return isHardwareAvailable;
    }

    public static boolean isEnrolledFingerprints(Context mContext) {
        boolean isAnyEnrolled = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
            // As in isFingerprintSensorAvailable, a missing service reads as no enrolled
            // fingerprints.
            isAnyEnrolled = fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
        } else {
            // Create new instance
            FingerprintManagerCompat fingerprintCompat = FingerprintManagerCompat.from(mContext);
            isAnyEnrolled = fingerprintCompat.hasEnrolledFingerprints();
        }

        return isAnyEnrolled;
    }

}
