/*
 * Locks the app behind a four-digit passcode, with optional fingerprint unlock. Each keypad tap
 * adds a digit to a deque and lights one of four round indicators, and the fourth digit triggers a
 * comparison with the passcode stored in preferences. When the touchIdStatus preference is set,
 * onResume creates a keystore AES key, initialises a cipher with it and starts a
 * FingerprintHandler, which onPause stops. Either unlock path clears the PasscodeStatus flag and
 * finishes with RESULT_OK. The forgot button asks PasscodeRecoveryViewModel for a recovery email,
 * and its LiveData result hides the progress bar and shows a dialog or a toast.
 */
package com.norretec.mythings.features.passcode.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.cloudlog.util.NetworkUtil;
import com.norretec.mythings.features.passcode.callback.FingerPrintCallback;
import com.norretec.mythings.features.passcode.custom.PasscodeRoundButton;
import com.norretec.mythings.features.passcode.helper.PasscodeStatus;
import com.norretec.mythings.features.passcode.model.PasscodeRecoveryResponse;
import com.norretec.mythings.features.passcode.viewmodel.PasscodeRecoveryViewModel;
import com.norretec.mythings.features.passcode.viewmodel.factory.PasscodeRecoveryViewModelFactory;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.utils.FingerprintHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.inject.Inject;

import timber.log.Timber;

public class VerifyPasscodeActivity extends BaseActivity implements FingerPrintCallback {

    @BindView(R.id.passcode_round_button_one)
    PasscodeRoundButton passcodeRoundButtonOne;
    @BindView(R.id.passcode_round_button_two)
    PasscodeRoundButton passcodeRoundButtonTwo;
    @BindView(R.id.passcode_round_button_three)
    PasscodeRoundButton passcodeRoundButtonThree;
    @BindView(R.id.passcode_round_button_four)
    PasscodeRoundButton passcodeRoundButtonFour;
    @BindView(R.id.zero)
    TextView zero;
    @BindView(R.id.forgotPasscode)
    TextView forgotPasscode;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.four)
    TextView four;
    @BindView(R.id.five)
    TextView five;
    @BindView(R.id.six)
    TextView six;
    @BindView(R.id.seven)
    TextView seven;
    @BindView(R.id.eight)
    TextView eight;
    @BindView(R.id.nine)
    TextView nine;
    @BindView(R.id.backspace)
    ImageView backspace;
    @BindView(R.id.fingerprint)
    ImageView fingerprint;
    @BindView(R.id.passcode_to_unlock)
    TextView passcodeToUnlock;
    @BindView(R.id.progress_bar_passcode)
    ProgressBar progressBarPasscode;
    /**
     * Tracks passCodeList's size, from 0 to 4, and selects which indicator handleRoundedButton
     * changes.
     */
    private int passcodeCount = 0;
    /**
     * A deque lets backspace drop the newest digit from the tail, while validation iterates from
     * head to tail in entry order.
     */
    private Deque<Integer> passCodeList;

    private KeyStore keyStore;
    private Cipher cipher;
    private FingerprintHandler handler;

    @Inject
    PreferenceUtils preferenceUtils;

    private PasscodeRecoveryViewModel passcodeRecoveryViewModel;

    @Inject
    PasscodeRecoveryViewModelFactory passcodeRecoveryViewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that preferenceUtils and the view model factory are set before
        // the rest of onCreate reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_passcode);
        ButterKnife.bind(this);

        // The same preference decides both whether the fingerprint icon and its prompt appear here
        // and whether onResume listens to the sensor.
        if (preferenceUtils.getBooleanPreference("touchIdStatus")) {
            fingerprint.setVisibility(View.VISIBLE);
            passcodeToUnlock.setText(R.string.touch_id_or_passcode_to_unlock);
        } else {
            fingerprint.setVisibility(View.INVISIBLE);
            passcodeToUnlock.setText(R.string.passcode_to_unlock);
        }
        passCodeList = new ArrayDeque<>();

        passcodeRecoveryViewModel = ViewModelProviders.of(this, passcodeRecoveryViewModelFactory).get(PasscodeRecoveryViewModel.class);
        // The observer is bound to this activity's lifecycle, so recovery results are delivered
        // only while the activity is started.
        passcodeRecoveryViewModel.getResetPasscodeMutableLiveData().observe(this, getRecoveryPasswordObserver());
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void startListening() {
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

        // A key is generated under the alias "name" on each resume, before cipherInit reads that
        // alias back.
        generateKey();

        // If the cipher cannot be initialised, no new handler is made and only passcode entry
        // works. handler keeps any value from an earlier resume.
        if (cipherInit()) {
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);

            // The activity implements FingerPrintCallback, whose onFingerprintSuccess finishes
            // this screen.
            handler = new FingerprintHandler(this, this);
            handler.startAuth(fingerprintManager, cryptoObject);
        }
    }

    @Override
    protected void onPause() {
        // handler is null until a startListening call has got past cipherInit, so the check skips
        // stopping a handler that was never created.
        if (handler != null) {
            handler.stopListening();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Listening starts on every resume, paired with the stop in onPause.
        if (preferenceUtils.getBooleanPreference("touchIdStatus")) {
            startListening();
        }
        super.onResume();
    }

    @OnClick({R.id.unlock_zero, R.id.unlock_one, R.id.unlock_two, R.id.unlock_three, R.id.unlock_four,
            R.id.unlock_five, R.id.unlock_six, R.id.unlock_seven, R.id.unlock_eight, R.id.unlock_nine, R.id.backspace_layout, R.id.forgot_button})
    void onKeyBoardPressed(View view) {
        switch (view.getId()) {
            case R.id.unlock_zero:
                checkEnteredPasscode(0);
                break;
            case R.id.unlock_two:
                checkEnteredPasscode(2);
                break;
            case R.id.unlock_one:
                checkEnteredPasscode(1);
                break;
            case R.id.unlock_three:
                checkEnteredPasscode(3);
                break;

            case R.id.unlock_four:
                checkEnteredPasscode(4);
                break;
            case R.id.unlock_five:
                checkEnteredPasscode(5);
                break;
            case R.id.unlock_six:
                checkEnteredPasscode(6);
                break;
            case R.id.unlock_seven:
                checkEnteredPasscode(7);
                break;

            case R.id.unlock_eight:
                checkEnteredPasscode(8);
                break;
            case R.id.unlock_nine:
                checkEnteredPasscode(9);
                break;

            case R.id.backspace_layout:
                // With no digits entered, backspace leaves the deque alone, and
                // handleRoundedButton sees count 0 and changes no indicator.
                if (!passCodeList.isEmpty()) {
                    // Digits are appended at the tail, so the last entered one is removed from there
                    passCodeList.removeLast();
                }
                // This must run before the decrement. With three digits entered, count is still 3
                // here, so indicator three is cleared and then count drops to 2.
                handleRoundedButton(false);
                if (passcodeCount > 0) {
                    passcodeCount--;
                }
                break;

            case R.id.forgot_button:
                // The request is sent only when a network is available. The progress bar shown
                // here is hidden by the recovery observer when a result arrives.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    progressBarPasscode.setVisibility(View.VISIBLE);
                    passcodeRecoveryViewModel.sendRecoveryPasscodeToEmail();
                } else {
                    Toast.makeText(this, R.string.not_connected_internet, Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    private void checkEnteredPasscode(int number) {
        // Taps after the fourth digit are ignored. A full entry is either accepted and finishes,
        // or rejected and reset inside validatePasscode.
        if (passcodeCount < 4) {
            // At count 3 the incoming digit is the fourth. For example, entries 1, 2, 3 and then 4
            // make the deque [1,2,3,4], light indicator four and validate "1234".
            if (passcodeCount == 3) {
                passCodeList.add(number);
                passcodeCount++;
                handleRoundedButton(true);
                validatePasscode(passCodeList);
            } else {
                passCodeList.add(number);
                passcodeCount++;
                handleRoundedButton(true);

            }
        }
    }

    private void handleRoundedButton(boolean status) {
        // Indicator n reflects the nth digit. Count 0 matches no branch, so nothing changes.
        if (passcodeCount == 1) {
            passcodeRoundButtonOne.setSelectionStatus(status);
        } else if (passcodeCount == 2) {
            passcodeRoundButtonTwo.setSelectionStatus(status);
        } else if (passcodeCount == 3) {
            passcodeRoundButtonThree.setSelectionStatus(status);
        } else if (passcodeCount == 4) {
            passcodeRoundButtonFour.setSelectionStatus(status);
        }
    }

    private void validatePasscode(Deque<Integer> passCodeList) {
        // The check is exact string equality. Each digit is appended on its own, so leading zeros
        // survive: entries 0, 4, 2, 7 build "0427".
        String passcode = preferenceUtils.getStringPreference("passcode");
        StringBuilder passcodeBuilder = new StringBuilder();
        for (Integer integer : passCodeList) {
            passcodeBuilder.append(integer);
        }
        String enteredPasscode = passcodeBuilder.toString();
        if (passcode.equals(enteredPasscode)) {
            PasscodeStatus.getInstance().setPasscodeActivityStatus(false);
            Intent intent = getIntent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Utils.shortToast(this, getString(R.string.passcodes_do_not_match));
            // A wrong entry clears all four indicators, the deque and the count, so the next tap
            // starts a fresh attempt.
            resetPasscodeList();
        }
    }

    private void resetPasscodeList() {
        passcodeRoundButtonOne.setSelectionStatus(false);
        passcodeRoundButtonThree.setSelectionStatus(false);
        passcodeRoundButtonTwo.setSelectionStatus(false);
        passcodeRoundButtonFour.setSelectionStatus(false);
        passCodeList.clear();
        passcodeCount = 0;
    }

    /**
     * The keystore and the key generator both come from the provider named by R.string.android. If
     * a lookup fails, the error is only logged, and a null keyGenerator skips key creation below.
     */
    protected void generateKey() {
        KeyGenerator keyGenerator = null;
        try {
            keyStore = KeyStore.getInstance(getString(R.string.android));
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, getString(R.string.android));
        } catch (NoSuchAlgorithmException | NoSuchProviderException | KeyStoreException e) {
            Timber.d(e.getMessage());
        }

        try {
            // The Android keystore must be loaded with a null parameter before use.
            keyStore.load(null);
            if (keyGenerator != null) {
                // The key is AES for encryption and decryption, in CBC mode with PKCS7 padding,
                // and requires user authentication, which ties its use to the fingerprint
                // CryptoObject. It is stored under the alias "name", the same one cipherInit
                // reads.
                keyGenerator.init(new
                        KeyGenParameterSpec.Builder("name",
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGenerator.generateKey();
            }
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException e) {
            Timber.d(e.getMessage());
        }
    }

    public boolean cipherInit() {
        try {
            // This transformation must match the block mode and padding the key was generated
            // with, or init rejects the key.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            Timber.d(e.getMessage());
        }
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("name",
                    null);
            // An auth-bound key can be initialised here. The fingerprint scan through the
            // CryptoObject is what authorises the cipher's use.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (InvalidKeyException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException e) {
            Timber.d(e.getMessage());
            return false;
        }
    }

    /**
     * Back is swallowed, so this screen can only be left through a passcode or a fingerprint.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onFingerprintSuccess() {
        // Same completion steps as a correct passcode: clear the PasscodeStatus flag, return the
        // launching intent with RESULT_OK and finish.
        PasscodeStatus.getInstance().setPasscodeActivityStatus(false);
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        finish();
    }



    public Observer<Resource<PasscodeRecoveryResponse>> getRecoveryPasswordObserver() {
        return passcodeRecoveryResponseResource -> {
            // The progress bar is hidden for every emission. A null resource, or a status other
            // than SUCCESS or ERROR, shows nothing else.
            progressBarPasscode.setVisibility(View.GONE);
            // A null resource maps to a null status, which matches neither branch.
            if ((passcodeRecoveryResponseResource != null ? passcodeRecoveryResponseResource.status : null) == Status.SUCCESS) {
                showSuccessDialog();
            } else if ((passcodeRecoveryResponseResource != null ? passcodeRecoveryResponseResource.status : null) == Status.ERROR) {
                Utils.shortToast(this, getString(R.string.verification_failed));
            }

        };
    }


    private void showSuccessDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        // The view is inflated with a null parent because the dialog supplies its own container.
        View dialogView = inflater.inflate(R.layout.dialog_reset_passcode, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();

        View confirmButton = dialogView.findViewById(R.id.confirm_review);
        // Confirm only cancels the dialog, and the activity stays on the passcode screen.
        confirmButton.setOnClickListener(v -> alertDialog.cancel());

        alertDialog.show();

    }

}
