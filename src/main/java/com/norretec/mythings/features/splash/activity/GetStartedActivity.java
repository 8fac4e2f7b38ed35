/*
 * Collects an email address and a personal-or-business choice, validates them, and posts them to
 * the get-started endpoint before sending the user on to the home screen. The Get Started button
 * stays disabled until one of the two mutually exclusive checkboxes is clicked. Submitting checks
 * connectivity and builds the request. When no access token is stored, it first obtains a
 * client-credentials token, saves it as temporary, and wipes it again once the call ends with a
 * result or an error. Success, the close button and the back key all go through onBackPressed,
 * which marks the screen as shown and opens HomeActivity.
 */
package com.norretec.mythings.features.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.cloudlog.util.NetworkUtil;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.getstarted.GetStartedContactRequest;
import com.norretec.mythings.network.request.getstarted.GetStartedRequest;
import com.norretec.mythings.network.request.signup.ClientCredentialsRequest;
import com.norretec.mythings.network.response.signup.ClientCredentialsResponse;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.GetStartedRepository;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.ProgressBarHandler;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class GetStartedActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.email_text_input_layout)
    TextInputLayout email_text_input_layout;

    @BindView(R.id.edit_email)
    AppCompatEditText edit_email;

    @BindView(R.id.personal_use_checkbox)
    CheckBox personalUseCheckBox;

    @BindView(R.id.business_use_checkbox)
    CheckBox businessUseCheckBox;

    @BindView(R.id.get_started_button)
    Button getStartedButton;

    @Inject PreferenceUtils preferenceUtils;

    @Inject NorretecApi norretecApi;

    private GetStartedRepository getStartedRepository;

    private ClientCredentialsRepository clientCredentialsRepository;

    /**
     * A single field shared by every observer this activity creates and read when the callback
     * fires, so it always reflects the most recent submission's path.
     */
    private Boolean shouldClearAccessToken = false;

    private ProgressBarHandler progressBarHandler;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that injected fields are already set when the
        // base class's onCreate runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_started);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the text watcher and listeners below would otherwise be attached to null fields.
        ButterKnife.bind(this);

        addTextWatcherToEditText();

        progressBarHandler = new ProgressBarHandler(this);

        personalUseCheckBox.setOnClickListener(this);
        businessUseCheckBox.setOnClickListener(this);

        // Starts disabled; only toggleCheckBoxState enables it, so the user must choose a use
        // before submitting.
        setGetStartedButtonState(false);
    }

    private void addTextWatcherToEditText() {
        TextWatcher textWatcher = getTextWatcher();

        edit_email.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.close_button) void closeIconAction() {
        onBackPressed();
    }

    /**
     * The two checkboxes act as a radio pair: the clicked box is set checked and the other
     * unchecked, so clicking an already checked box leaves it checked instead of clearing it.
     */
    @Override public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.personal_use_checkbox:
                toggleCheckBoxState(true);
                break;

            case R.id.business_use_checkbox:
                toggleCheckBoxState(false);
                break;
        }
    }

    /**
     * true checks personal and unchecks business, false does the reverse. Either way the button
     * becomes enabled and stays enabled, since nothing here disables it again.
     */
    private void toggleCheckBoxState(boolean isPersonalCheckBox) {
        personalUseCheckBox.setChecked(isPersonalCheckBox);
        businessUseCheckBox.setChecked(!isPersonalCheckBox);
        setGetStartedButtonState(true);
    }

    /**
     * Runs on the button click bound in GetStartedActivity_ViewBinding. An invalid email only sets
     * an error on the input layout and nothing is sent.
     */
    @OnClick(R.id.get_started_button) void loginButtonAction() {
        Utils.hideKeyBoard(this);

        String norretecUseForValue = getSelectedCheckBoxValue();
        String email = UiUtils.getTextFromEditText(edit_email);

        boolean isEmailValid = validateLoginAndSetErrorMessage(email);

        if (isEmailValid) {
            callGettingStarted(norretecUseForValue, email);
        }
    }

    // "0" for personal use, "1" for business use
    private String getSelectedCheckBoxValue() {
        // The button is only enabled after a choice, and the two boxes are exclusive, so business
        // is the only other state; "1" is returned whenever personal is not checked.
        if (personalUseCheckBox.isChecked()) {
            return "0";
        }
        return "1";
    }

    /**
     * With no network only a toast is shown and no request is made.
     */
    private void callGettingStarted(String norretecUseForValue, String email) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(this);

        if (isNetworkAvailable) {
            showProgress();

            // Both repositories are recreated from the injected API on every submission and must
            // exist before callUserDetailsApi uses them.
            clientCredentialsRepository = new ClientCredentialsRepository(norretecApi);
            getStartedRepository = new GetStartedRepository(norretecApi);

            GetStartedRequest getStartedRequest =
                    new GetStartedRequest.Builder().setNorretecUseFor(norretecUseForValue)
                            .setEmail(email)
                            .setPlatform("android")
                            .build();

            GetStartedContactRequest getStartedContactRequest =
                    new GetStartedContactRequest(getStartedRequest);

            callUserDetailsApi(getStartedContactRequest);
        } else {
            Toast.makeText(this, R.string.connection_timeout, Toast.LENGTH_SHORT).show();
        }
    }

    private void showProgress() {
        progressBarHandler.show();
    }

    private void hideProgress() {
        progressBarHandler.hide();
    }

    public void callUserDetailsApi(GetStartedContactRequest getStartedContactRequest) {
        Timber.d("Get Started request :: " + getStartedContactRequest.toString());

        if (TextUtils.isEmpty(preferenceUtils.getAccessToken())) {
            // No access token yet: fetch a temporary client-credentials token, cleared again afterwards
            shouldClearAccessToken = true;
            // map saves the credentials response to preferences and flatMapMaybe chains the
            // get-started call after it, so that request is only sent once the temporary token is
            // stored. The empty ClientCredentialsResponse returned from map only signals that the
            // chain may continue.
            clientCredentialsRepository.getClientCredentials(getClientCredentialsRequest())
                    .map(credentialsResponse -> {
                        preferenceUtils.setIsTempAccessToken(true);
                        preferenceUtils.setAccessToken(credentialsResponse.getAccessToken());
                        preferenceUtils.setAccessTokenType(credentialsResponse.getTokenType());
                        return new ClientCredentialsResponse();
                    })
                    .flatMapMaybe(response -> getStartedRepository.gettingStarted(
                            getStartedContactRequest))
                    .compose(RxUtil.applySchedulersMaybe())
                    .subscribe(getDisposableMaybeObserver());
        } else {
            // An existing token is used as is; with the flag false the observer leaves the token
            // preferences untouched.
            shouldClearAccessToken = false;

            getStartedRepository.gettingStarted(getStartedContactRequest)
                    .compose(RxUtil.applySchedulersMaybe())
                    .subscribe(getDisposableMaybeObserver());
        }
    }

    /**
     * Each call builds a new observer, but all of them read the shared shouldClearAccessToken
     * field when their callback runs.
     */
    private MaybeObserver<ResponseBody> getDisposableMaybeObserver() {
        return new MaybeObserver<ResponseBody>() {
            @Override public void onSubscribe(Disposable d) {
            }

            // A Maybe ends with exactly one of onSuccess, onError or onComplete, which is why each
            // of them hides the progress bar. On success the temporary token is wiped and
            // onBackPressed leaves for HomeActivity.
            @Override public void onSuccess(ResponseBody responseBody) {
                hideProgress();
                Timber.d("Get Started response success");

                if (shouldClearAccessToken) {
                    setAccessTokenAndTypeToNull();
                }

                onBackPressed();
            }

            // On failure the screen stays open for another attempt. The temporary token is cleared
            // first, so the next submission again takes the client-credentials path, which
            // callUserDetailsApi only does when the stored token is empty.
            @Override public void onError(Throwable e) {
                hideProgress();
                if (shouldClearAccessToken) {
                    setAccessTokenAndTypeToNull();
                }

                Timber.d("Get Started Error :: " + e.getMessage());
                Toast.makeText(GetStartedActivity.this,
                        R.string.connection_timeout,
                        Toast.LENGTH_SHORT).show();
            }

            // An empty result only hides the progress bar: the temporary token is not cleared here
            // and the screen stays open.
            @Override public void onComplete() {
                hideProgress();
                Timber.d("Get Started action completed");
            }

            // Resets all three token preferences written in callUserDetailsApi, so a later
            // empty-token check finds no token.
            private void setAccessTokenAndTypeToNull() {
                preferenceUtils.setIsTempAccessToken(false);
                preferenceUtils.setAccessToken(null);
                preferenceUtils.setAccessTokenType(null);
            }
        };
    }

    private ClientCredentialsRequest getClientCredentialsRequest() {
        return new ClientCredentialsRequest.Builder().clientId("YOUR_CLIENT_ID")
                .clientSecret("YOUR_CLIENT_SECRET")
                .grantType("client_credentials")
                .build();
    }

    /**
     * Empty text and a malformed address get different error messages on the input layout; only a
     * non-empty address that passes Utils.isValidEmail returns true.
     */
    private boolean validateLoginAndSetErrorMessage(String email) {
        boolean isEmailValid = false;

        if (TextUtils.isEmpty(email)) {
            email_text_input_layout.setError(getString(R.string.email_empty_error_message));
        } else if (!Utils.isValidEmail(email)) {
            email_text_input_layout.setError(getString(R.string.invalid_email_error_message));
        } else {
            isEmailValid = true;
        }

        return isEmailValid;
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Turns the input layout's error off as soon as the field's own text changes,
                // hiding any message set by validateLoginAndSetErrorMessage until the next submit.
                if (edit_email.getText()
                        .hashCode() == charSequence.hashCode()) {
                    email_text_input_layout.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                    int after) {
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * The disabled look is a half-transparent button; clickable and enabled are both set so clicks
     * are ignored while it is disabled.
     */
    private void setGetStartedButtonState(boolean shouldEnable) {
        getStartedButton.setAlpha(shouldEnable ? 1.0f : 0.5f);
        getStartedButton.setClickable(shouldEnable);
        getStartedButton.setEnabled(shouldEnable);
    }

    /**
     * super.onBackPressed finishes this activity and navigateToHomeActivity then starts
     * HomeActivity. As a result, the back key, the close button and a successful submission all
     * end on the home screen with the shown flag set.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();

        navigateToHomeActivity();
    }

    private void navigateToHomeActivity() {
        // SplashActivity reads this flag and no longer routes to this screen once it is true.
        preferenceUtils.setBooleanPreference("is_get_started_shown", true);

        Intent mainIntent = new Intent(this, HomeActivity.class);
        startActivity(mainIntent);

        overridePendingTransition(R.anim.right_to_left_start, R.anim.right_to_left_end);

        finish();
    }
}
