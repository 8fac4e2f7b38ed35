/*
 * Sets a new password using a token taken from the link that opened the screen. Dagger injects the
 * view-model factory and preferences first. The activity then builds the view model and observes
 * its reset result before reading the token. When the user saves, the two password fields are
 * checked and, if a token exists and the network is up, the view model is asked to reset. The
 * observer hides the progress bar and either confirms and closes the screen or shows an error
 * message.
 */
package com.norretec.mythings.features.signin.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.cloudlog.util.NetworkUtil;
import com.norretec.mythings.features.signin.viewmodel.ResetPasswordViewModel;
import com.norretec.mythings.features.signin.viewmodel.factory.ResetPasswordViewModelFactory;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class ResetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.backPress)
    ImageView backPress;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.newPassword)
    AppCompatEditText newPassword;
    @BindView(R.id.confirmPassword)
    AppCompatEditText confirmPassword;
    @BindView(R.id.resetPasswordLayout)
    TextInputLayout resetPasswordLayout;
    private String token;
    private ResetPasswordViewModel resetPasswordViewModel;
    @Inject
    ResetPasswordViewModelFactory resetPasswordViewModelFactory;
    @Inject
    PreferenceUtils preferenceUtils;
    @BindView(R.id.progressBarResetPassword)
    ProgressBar progressBarResetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that resetPasswordViewModelFactory is already
        // set when ViewModelProviders uses it a few lines below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);

        // The view model is scoped to this activity, and the injected factory supplies its
        // constructor dependencies.
        resetPasswordViewModel = ViewModelProviders.of(this, resetPasswordViewModelFactory)
                .get(ResetPasswordViewModel.class);

        // The observer is tied to this activity's lifecycle and is registered before any reset
        // request can be made, so no result is missed.
        resetPasswordViewModel.getResetPasswordMutableLiveData().observe(
                this,
                getResetPasswordObserver());
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
        // An intent without a data URI leaves token null, and the save branch that calls the reset
        // needs a non-empty token.
        token = getToken(appLinkData != null ? appLinkData.toString() : null);

            Timber.d(appLinkAction);
            Timber.d(appLinkData!=null?appLinkData.toString():null);

    }

    /**
     * Returns capture group 1 of the first match of the regex string resource found anywhere in
     * the URL, or null when there is no URL or no match; the pattern must define at least one
     * capturing group or group(1) throws.
     */
    private String getToken(String deepLinkUrl) {
        if (deepLinkUrl == null) {
            return null;
        }
        Pattern codePattern = Pattern.compile(getString(R.string.reset_password_regex));
        Matcher matcher = codePattern.matcher(deepLinkUrl);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    @OnClick({R.id.save, R.id.backPress})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.backPress:
                onBackPressed();
                break;
            case R.id.save:
                // The reset runs only when validPassword accepts the pair and a token is present.
                // For example, "abcdefgh" typed in both fields with a token from the link leads to
                // callResetPassword, while any pair that validPassword rejects takes the toast
                // branch.
                if (validPassword(newPassword.getText().toString(),
                        confirmPassword.getText().toString()) &&
                        !TextUtils.isEmpty(token)) {
                    callResetPassword();
                } else if (!validPassword(newPassword.getText().toString(),
                        confirmPassword.getText().toString()))
                    Utils.shortToast(this, getString(R.string.cloudlog_error_password_not_equal));
                else if (newPassword.getText().toString().length() < 8) {
                    newPassword.setError(getString(R.string.cloudlog_error_password_min_length));
                } else if (confirmPassword.getText().toString().length() < 8) {
                    confirmPassword.setError(getString(R.string.cloudlog_error_password_min_length));
                }
                break;
        }
    }

    private void callResetPassword() {

        // The progress bar is shown only when a request is actually sent, and the observer hides
        // it again when a result arrives.
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressBarResetPassword.setVisibility(View.VISIBLE);
            // The password is trimmed just before it is sent, after validation has already run on
            // the raw field text.
            resetPasswordViewModel.resetPassword(newPassword.getText().toString().trim(), token);
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            progressBarResetPassword.setVisibility(View.GONE);
        }


    }

    /**
     * Every emission hides the progress bar, including a null resource or a status other than
     * success or error. A success toasts and closes the screen, an error toasts, and any other
     * status only hides the bar.
     */
    public Observer<Resource> getResetPasswordObserver() {
        return resource -> {
            progressBarResetPassword.setVisibility(View.GONE);
            if ((resource != null ? resource.status : null) == Status.SUCCESS) {
                Utils.shortToast(getBaseContext(), getString(R.string.cloudlog_msg_password_changed));
                finish();
            } else if ((resource != null ? resource.status : null) == Status.ERROR) {
                Utils.shortToast(getBaseContext(), getString(R.string.no_records));
            }
        };
    }

    /**
     * Requires both strings to be 8 or more characters and equal to each other.
     */
    private boolean validPassword(String currentPassword, String newPassword) {
        // Inside this method the parameter newPassword hides the field of the same name, so it
        // holds the confirm-field string passed in by onClick. For example, "secret12" and
        // "secret12" pass, while "secret1" fails the length check even when both fields match.
        return newPassword.length() >= 8 && currentPassword.length() >= 8
                && currentPassword.equals(newPassword);

    }


}
