/*
 * Callback interface with one hook, invoked when fingerprint authentication succeeds.
 */
package com.norretec.mythings.features.passcode.callback;

public interface FingerPrintCallback {

    void onFingerprintSuccess();

}
