package com.norretec.mythings.utils.inapppurchase;

import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.util.BillingHelper;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Security-related methods for verifying purchase signatures on the device.
 */
public class Security {

    private static final String TAG = "IABUtil/Security";

    /**
     * It will verify a purchase by using the RSA public key and base64 to match
     * the signature with the data
     *
     * @param base64PublicKey
     * @param signedData
     * @param signature
     * @return true  in case of authentic purchase
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData,
                                         String signature) throws IOException {

        // Let's verify first whether the parameters are empty or not
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey)
            || TextUtils.isEmpty(signature)) {
            BillingHelper.logWarn(TAG, "Purchase verification failed: missing data.");
            // Empty or null key, data or signature returns false before any key parsing, so this
            // path never throws IOException.
            return false;
        }

        // Generating the public key using the base64
        PublicKey key = Security.generatePublicKey(base64PublicKey);
        // A key that fails to parse does not yield false: generatePublicKey throws IOException,
        // which reaches the caller.
        return Security.verify(key, signedData, signature);
    }

    /**
     * Generate {@link PublicKey} from base64 encoded String
     * This generates object for RSA public key
     *
     * @param encodedPublicKey
     * @return
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            // Using the base64 decoder for the encoded key
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding of an RSA public
            // key; anything else raises InvalidKeySpecException below.
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            throw new IllegalStateException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            BillingHelper.logWarn(TAG, msg);
            // The same message is logged and carried in the IOException, so callers see the cause
            // without the log.
            throw new IOException(msg);
        }
    }

    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data. Returns true if the data is correctly signed.
     *
     * @param publicKey public key associated with the developer account
     * @param signedData     signed data from server
     * @param signature  server signature
     * @return true if the data and signature match
     */
    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        Signature sig;
        byte[] signatureBytes;

        try {
            // A signature that is not valid base64 counts as a failed verification rather than an
            // error.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            BillingHelper.logWarn(TAG, "Base64 decoding failed.");
            return false;
        }

        try {
            // SHA-1 digest with RSA; the signature must have been made with this algorithm over
            // exactly the bytes passed to update.
            sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // getBytes() uses the platform default charset, which is UTF-8 on Android, so these
            // bytes must equal the bytes that were signed.
            sig.update(signedData.getBytes());
            if (!sig.verify(signatureBytes)) {
                    BillingHelper.logWarn(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            // Only a missing algorithm escapes as an unchecked exception; key and signature errors
            // are logged and fall through to the final false.
            throw new IllegalStateException(e);
        } catch (InvalidKeyException e) {
            BillingHelper.logWarn(TAG, "Invalid key specification.");
        } catch (SignatureException e) {
            BillingHelper.logWarn(TAG, "Signature exception.");
        }
        return false;
    }

}
