/*
 * Wraps one fingerprint scan. startAuth begins listening with a fresh CancellationSignal,
 * stopListening cancels it, and the platform calls back into this object. A match goes to the
 * FingerPrintCallback; failed reads, help hints and any error other than cancellation show a short
 * toast. Each start replaces the held signal, so stopListening cancels only the latest scan.
 */
package com.norretec.mythings.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.norretec.mythings.R;
import com.norretec.mythings.features.passcode.callback.FingerPrintCallback;

/**
 * Listens for a fingerprint and reports a match to the callback.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private Context context;
    private FingerPrintCallback fingerPrintCallback;
    private CancellationSignal cancellationSignal;

    public FingerprintHandler(Context context, FingerPrintCallback fingerPrintCallback) {
        this.context = context;
        this.fingerPrintCallback = fingerPrintCallback;
    }

    /**
     * Does nothing without the fingerprint permission.
     */
    public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        // Without the permission no signal is created, so a later stopListening does nothing and
        // no callback arrives.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        // Flags are 0, and the null handler leaves callback delivery to the platform's default
        // looper.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // The signal is cleared, so a repeated call does nothing and never cancels the same
            // signal twice.
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Cancelling on pause also ends here; that is not shown to the user.
        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help reports a recoverable problem, and the scan keeps listening.
        Toast.makeText(context, helpString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationFailed() {
        // A print was read but did not match, and listening continues.
        Toast.makeText(context, R.string.fingerprint_not_recognized, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // This is the only place the callback is called.
        fingerPrintCallback.onFingerprintSuccess();
    }
}
