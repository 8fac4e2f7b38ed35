/*
 * Runs the sign-in screen: email and password sign-in, a forgot-password request, and sign-in
 * through Facebook or Evernote, all passed to a LoginViewModel whose two LiveData streams are
 * observed in onCreate. Each sign-in path shows the progress bar before calling the view model.
 * The observers hide it again, then either finish with RESULT_OK or show a toast or dialog.
 * Facebook results arrive through onActivityResult into the CallbackManager, which leads to a
 * Graph request for the email; Evernote results arrive through the same method under a request
 * code check. The intent extra shouldShowLogoutButton swaps the close icon for a logout action and
 * changes what back does.
 */
package com.norretec.mythings.features.signin.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.evernote.client.android.EvernoteSession;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.features.cloudlog.util.NetworkUtil;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.signin.viewmodel.LoginViewModel;
import com.norretec.mythings.features.signin.viewmodel.factory.LoginViewModelFactory;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.network.request.login.ForgotPasswordRequest;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class SignInActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.txt_input_email)
    TextInputLayout txtInputEmail;
    @BindView(R.id.txt_input_password)
    TextInputLayout txtInputPassword;
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.et_signin_email)
    AppCompatEditText emailIdEdt;
    @BindView(R.id.et_signin_password)
    AppCompatEditText signInPasswordEdt;
    @BindView(R.id.btn_signin)
    Button signIn;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.toolbar_logout)
    TextView toolbarLogout;
    @BindView(R.id.btn_login_facebook)
    RelativeLayout loginWithFacebook;
    @BindView(R.id.btn_login_evernote)
    RelativeLayout loginWithEvernote;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Inject
    PreferenceUtils preferenceUtils;

    /**
     * Created in initFBLogin and handed every activity result, so onActivityResult relies on
     * onCreate having already run.
     */
    private CallbackManager callbackManager;
    /**
     * Set only when the Evernote row is tapped and null until then; the result handler treats a
     * null session as a failed login.
     */
    private EvernoteSession evernoteSession;
    private LoginViewModel loginViewModel;
    /**
     * Built in code rather than bound from the layout; the custom Facebook row forwards its clicks
     * to it, so this button carries the permission and the callback.
     */
    private LoginButton fbLoginBtn;

    @Inject
    LoginViewModelFactory loginViewModelFactory;

    /**
     * Read once from the launching intent; it decides both which toolbar action shows and how back
     * is handled.
     */
    private boolean shouldShowLogout = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so preferenceUtils and loginViewModelFactory are
        // set before anything below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_signin);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);

        fbLoginBtn = new LoginButton(this);

        // The factory supplies the view model's dependencies; observing with this activity as
        // owner ties both observers to its lifecycle.
        loginViewModel = ViewModelProviders.of(this, loginViewModelFactory).get(LoginViewModel.class);
        loginViewModel.getLoginResourceMutableLiveData().observe(this, getSignInObserver());
        loginViewModel.getForgotPasswordResourceMutableLiveData().observe(this, getForgotPasswordObserver());

        signIn.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        loginWithFacebook.setOnClickListener(this);
        loginWithEvernote.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        toolbarLogout.setOnClickListener(this);
        emailIdEdt.setOnFocusChangeListener(this);
        signInPasswordEdt.setOnFocusChangeListener(this);

        // Must come after fbLoginBtn is created above, because the permission and callback are set
        // on that button.
        initFBLogin();
        bindListeners();

        shouldShowLogout = getIntent().getBooleanExtra("shouldShowLogoutButton", false);

        if (shouldShowLogout) {
            closeImg.setVisibility(View.GONE);
            toolbarLogout.setVisibility(View.VISIBLE);
        } else {
            closeImg.setVisibility(View.VISIBLE);
            toolbarLogout.setVisibility(View.GONE);
        }
    }

    /**
     * One watcher serves both fields; it works out which field changed and clears only that
     * field's error.
     */
    private void bindListeners() {
        TextWatcher textWatcher = getTextWatcher();

        emailIdEdt.addTextChangedListener(textWatcher);
        signInPasswordEdt.addTextChangedListener(textWatcher);
    }

    private void initFBLogin() {
        callbackManager = CallbackManager.Factory.create();

        // Clear any previous Facebook session
        LoginManager.getInstance().logOut();

        // set permission for input email
        fbLoginBtn.setReadPermissions("email");

        // Results reach this callback only because onActivityResult passes them to the same
        // callbackManager.
        fbLoginBtn.registerCallback(callbackManager, getFacebookCallback());
    }

    /**
     * Routes every click registered in onCreate by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Broadcasts a logout event locally, then closes this screen without setting a result.
            case R.id.toolbar_logout:
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(new Intent("on_log_out"));
                Utils.hideKeyBoard(this);
                finish();
                break;
            case R.id.close_img:
                Utils.hideKeyBoard(this);
                finish();
                break;
            case R.id.btn_signin:
                Utils.hideKeyBoard(this);
                login();
                break;
            case R.id.forgot_password:
                // A valid email opens a confirmation dialog before any request is sent; an invalid
                // one puts the error on the email field instead.
                String email = UiUtils.getTextFromEditText(emailIdEdt);
                if (!TextUtils.isEmpty(email) && Utils.isValidEmail(email)) {
                    Utils.hideKeyBoard(this);
                    showAlertForForgotPassword(email);
                } else if (!Utils.isValidEmail(email)) {
                    txtInputEmail.setError(getString(R.string.error_invalid_email));
                }
                break;
            case R.id.btn_login_facebook:
                // Triggers the hidden Facebook button so that its login flow and registered
                // callback run.
                fbLoginBtn.callOnClick();
                break;
            case R.id.btn_login_evernote:
                // The session is kept in a field because onActivityResult later reads its auth
                // token.
                evernoteSession = EvernoteLoginHelper.getEvernoteSession(SignInActivity.this);
                evernoteSession.authenticate(SignInActivity.this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With the logout option shown, back logs out through HomeActivity instead of returning;
        // if that reference is no longer available, back does nothing and the screen stays open.
        if (shouldShowLogout) {
            HomeActivity homeActivity = (HomeActivity) Utils.getHomeActivityRef().get();
            if (homeActivity != null) {
                homeActivity.onLogout();
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy, so local listeners learn the screen is gone however it was
        // closed.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("sign_in_screen_destroyed"));
    }

    /**
     * When offline, only a toast appears, and neither the progress bar nor the request starts.
     */
    private void callForgotPassword(String email) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.VISIBLE);
            loginViewModel.callForgotPasswordApi(new ForgotPasswordRequest(email));
        } else {
            Toast.makeText(this, R.string.cloudlog_internet_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog shows the address the reset is for. Only OK starts the request, and both buttons
     * close the dialog.
     */
    private void showAlertForForgotPassword(String email) {
        // set value in custom alert layout
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_reset_password_alert, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();

        TextView resetEmail = dialogView.findViewById(R.id.tv_reset_email);
        resetEmail.setText(String.format("%s", email));

        // onClick listener for cancel btn
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> alertDialog.cancel());

        dialogView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            callForgotPassword(email);
            alertDialog.cancel();
        });
        alertDialog.show();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Email and password are trimmed before sending, while validation reads them separately
     * through UiUtils.
     */
    private void login() {
        String email = emailIdEdt.getText().toString().trim();
        String password = signInPasswordEdt.getText().toString().trim();

        boolean isValidated = validateLoginAndSetErrorMessage();

        if (isValidated) {
            progressBar.setVisibility(View.VISIBLE);

            loginViewModel.login(email, password);
        }

    }

    /**
     * Checks run in the order email, empty password, password format, and only the first failure
     * sets an error. For example, an invalid email with a blank password shows just the email
     * error. Returns true only when all three pass.
     */
    private boolean validateLoginAndSetErrorMessage() {
        boolean validate = false;

        String emailId = UiUtils.getTextFromEditText(emailIdEdt);
        String password = UiUtils.getTextFromEditText(signInPasswordEdt);

        if (!Utils.isValidEmail(emailId)) {
            txtInputEmail.setError(getString(R.string.error_invalid_email));
        } else if (TextUtils.isEmpty(password)) {
            txtInputPassword.setError(getString(R.string.password_required));
        } else if (!Utils.isValidPassword(password)) {
            txtInputPassword.setError(getString(R.string.error_invalid_password));
        } else {
            validate = true;
        }
        return validate;
    }

    private void showToastMessage(String message) {
        Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every result goes to the Facebook CallbackManager first, whatever its request code; the
     * Evernote branch below then handles its own code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // handles onActivityResult() for Facebook request.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Evernote login request
        if (requestCode == 14390) {
            // A cancelled flow, or a result when no session was started from this activity, falls
            // into the failure toast.
            if (resultCode == Activity.RESULT_OK && evernoteSession != null) {
                Timber.d("evernote auth token received");
                progressBar.setVisibility(View.VISIBLE);

                loginViewModel.loginWithEverNote(evernoteSession.getAuthToken());
            } else {
                Timber.d("evernote auth failed");
                showToastMessage(getString(2131755412));
            }
        }
    }

    /**
     * The progress bar is hidden and sign-in re-enabled for every emission, including null, before
     * the outcome is handled.
     */
    public Observer<Resource> getSignInObserver() {
        return resource -> {
            progressBar.setVisibility(View.GONE);
            signIn.setEnabled(true);

            if (resource != null) {
                Timber.d("Login " + resource.status);
                if (resource.status.equals(Status.SUCCESS)) {

                    // The Crashlytics identifier is the first 30 characters of the stored access
                    // token. A 40-character token yields its first 30 characters, while an empty
                    // or shorter token sets no identifier.
                    String accessToken = preferenceUtils.getAccessToken();
                    if (!TextUtils.isEmpty(accessToken) && accessToken.length() >= 30) {
                        Crashlytics.setUserIdentifier(accessToken.substring(0, 30));
                    }

                    // The result is set before finish so that the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    finish();
                    preferenceUtils.setBooleanPreference("is_user_just_signed_up", false);
                } else if (resource.status.equals(Status.ERROR)) {
                    // Shows the server message when present, otherwise a generic error; the toast
                    // sits at bottom center, raised by 300 pixels.
                    Toast toast = Toast.makeText(getBaseContext(),
                            TextUtils.isEmpty(resource.message) ? getString(R.string.err_something_went_wrong)
                                    : resource.message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 300);
                    toast.show();
                } else {
                    // Any status other than success or error gets the generic error toast.
                    showToastMessage(getString(R.string.err_something_went_wrong));
                }
            } else {
                showToastMessage(getString(R.string.err_something_went_wrong));
            }
        };
    }

    /**
     * Success with an access token keeps the progress bar on and moves on to the email lookup;
     * cancel only logs, and error logs and shows a toast.
     */
    public FacebookCallback<LoginResult> getFacebookCallback() {
        return new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // This code will be called back if you are logged in
                if (loginResult != null && loginResult.getAccessToken() != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    // custom method to get email from facebook
                    getEmailFromFacebook(loginResult);
                }
            }

            @Override
            public void onCancel() {
                Timber.d("facebook login canceled");
            }

            @Override
            public void onError(FacebookException error) {
                Timber.e(error.getMessage());
                Utils.shortToast(SignInActivity.this, getString(R.string.err_something_went_wrong));
            }
        };
    }

    /**
     * Asks the Graph API for the email field only, then signs in with the Facebook token and that
     * email. If the response object is null, the sign-in call is skipped.
     */
    public void getEmailFromFacebook(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                (object, response) -> {
                    Timber.d(response.toString());
                    if (object != null) {
                        try {
                            String email = object.optString("email");
                            loginViewModel.loginWithFacebook(loginResult.getAccessToken().getToken(), email);
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The changed field is found by comparing the hash code of the edited text with
                // that of each field's current text; a match turns off that layout's error.
                if (emailIdEdt.getText().hashCode() == s.hashCode()) {
                    txtInputEmail.setErrorEnabled(false);
                } else if (signInPasswordEdt.getText().hashCode() == s.hashCode()) {
                    txtInputPassword.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // no op
            }
        };
    }

    /**
     * Success and error each open a status dialog with a matching title; any other status, or a
     * null resource, only hides the progress bar.
     */
    public Observer<Resource> getForgotPasswordObserver() {
        return resource -> {
            progressBar.setVisibility(View.GONE);

            Status status = resource != null ? resource.status : null;
            if (status == Status.SUCCESS) {
                showResetPasswordStatusDialog(getString(R.string.title_reset_your_password));
            } else if (status == Status.ERROR) {
                showResetPasswordStatusDialog(getString(R.string.err_reset_password));
            }
        };
    }

    /**
     * The layout is inflated with a null parent to serve as the dialog's own content; OK just
     * closes the dialog.
     */
    private void showResetPasswordStatusDialog(String title) {
        // set value in custom alert layout
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.reset_password_status, null);

        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();

        TextView statusMessage = dialogView.findViewById(R.id.status_message);
        statusMessage.setText(title);

        dialogView.findViewById(R.id.btn_ok).setOnClickListener(v -> alertDialog.cancel());

        alertDialog.show();
    }
}
