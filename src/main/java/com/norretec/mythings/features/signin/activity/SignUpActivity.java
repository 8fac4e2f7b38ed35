/*
 * Runs the sign-up screen, which offers three routes into the same SignupViewModel: an email form,
 * a Facebook login and an Evernote login. onCreate binds the views, injects the factory, builds
 * the view model and starts observing its sign-up resource before any route can be used, so
 * results posted there reach one observer that finishes the screen on success. The form route
 * validates one field at a time and, on success, shows the progress bar and calls signup. The
 * Facebook and Evernote routes leave the app and come back through onActivityResult, which first
 * forwards everything to the Facebook callback manager and then handles the Evernote request
 * codes.
 */
package com.norretec.mythings.features.signin.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.norretec.mythings.features.signin.viewmodel.SignupViewModel;
import com.norretec.mythings.features.signin.viewmodel.factory.SignupViewModelFactory;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.utils.NavigationUtil;
import com.norretec.mythings.utils.ProgressBarHandler;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.json.JSONException;

import timber.log.Timber;

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.t_edt_signup_firstname)
    AppCompatEditText firstNameEdt;
    @BindView(R.id.t_edt_signup_lastname)
    AppCompatEditText lastNameEdt;
    @BindView(R.id.t_edt_signup_email)
    AppCompatEditText emailIdEdt;
    @BindView(R.id.t_edt_signup_password)
    AppCompatEditText signUpPasswordEdt;
    @BindView(R.id.signup_btn)
    Button signUp;
    @BindView(R.id.signup_with_facebook)
    RelativeLayout facebookSignUp;
    @BindView(R.id.signup_with_evernote)
    RelativeLayout evernoteSignUp;
    @BindView(R.id.link_to_signin)
    TextView linkToSignIn;
    @BindView(R.id.t_signup_layout_firstname)
    TextInputLayout txtLayoutFirstName;
    @BindView(R.id.t_signup_layout_lastname)
    TextInputLayout txtLayoutLastName;
    @BindView(R.id.t_signup_layout_email)
    TextInputLayout txtLayoutEmail;
    @BindView(R.id.t_signup_layout_password)
    TextInputLayout txtLayoutPassword;

    /**
     * Left null until the members injector assigns it; it is package-private so the injector can
     * set it directly, and onCreate reads it right after injection.
     */
    @Inject
    SignupViewModelFactory signupViewModelFactory;

    /**
     * Created at the end of onCreate and handed to every view-model sign-up call; the observer
     * hides it on success.
     */
    ProgressBarHandler progressBarHandler;

    private CallbackManager callbackManager;

    /**
     * Built in code and never added to the layout; the visible Facebook row clicks it on the
     * user's behalf so the SDK login runs with the permission and callback set in initFBLogin.
     */
    private LoginButton fbLoginBtn;

    /**
     * Stays null until the Evernote row is clicked; callEvernoteSignupApi later reads its auth
     * token and skips the call while it is still null.
     */
    private EvernoteSession evernoteSession;

    private SignupViewModel signupViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks the bound views up in this content view.
        setContentView(2131492909);
        ButterKnife.bind(this);
        // Injection has to precede the next line, which passes signupViewModelFactory to the
        // provider; reordering would hand it a null factory.
        AndroidInjection.inject(this);
        signupViewModel = ViewModelProviders.of(this, signupViewModelFactory).get(SignupViewModel.class);
        // Observing with this activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        signupViewModel.getSignupResourceMutableLiveData().observe(this, getSignupObserver());
        initFBLogin();
        bindListeners();
        progressBarHandler = new ProgressBarHandler(this);
    }

    /**
     * One watcher instance serves all four inputs; it works out which field changed by comparing
     * against each field's text.
     */
    private void bindListeners() {
        TextWatcher textWatcher = getTextWatcher();
        emailIdEdt.addTextChangedListener(textWatcher);
        signUpPasswordEdt.addTextChangedListener(textWatcher);
        firstNameEdt.addTextChangedListener(textWatcher);
        lastNameEdt.addTextChangedListener(textWatcher);
    }

    /**
     * A null resource is ignored. SUCCESS hides the progress bar, returns RESULT_OK to the caller
     * and closes the screen. ERROR shows the resource's message, and any other status shows a
     * fixed string resource.
     */
    private Observer<Resource> getSignupObserver() {
        return resource -> {
            if (resource != null) {
                if (resource.status.equals(Status.SUCCESS)) {
                    progressBarHandler.hide();
                    setResult(Activity.RESULT_OK);
                    this.finish();
                } else if (resource.status.equals(Status.ERROR)) {
                    Utils.shortToast(this, resource.message);
                } else {
                    Utils.shortToast(this, getString(2131755251));
                }
            }
        };
    }

    @OnClick(R.id.signup_btn)
    public void onSignUpClick() {
        // The keyboard is hidden before validation, so error hints on the input layouts are not
        // covered by it.
        Utils.hideKeyBoard(this);
        login();
    }

    @OnClick(R.id.signup_with_facebook)
    public void onFacebookSignUpClick() {
        fbLoginBtn.callOnClick();
    }

    @OnClick(R.id.signup_with_evernote)
    public void onEvernoteSignUpClick() {
        // The session is fetched on each click and kept in the field, because its token is needed
        // only later, when the follow-up screen returns with request code 1000.
        evernoteSession = EvernoteLoginHelper.getEvernoteSession(this);
        evernoteSession.authenticate(this);
    }

    @OnClick(R.id.link_to_privacy_policy)
    public void onPrivacyPolicyClick() {
        loadChromeCustomTab("http://www.company.example/app-privacy-policy/");
    }

    @OnClick(R.id.link_to_terms_and_service)
    public void onTermsAndServiceClick() {
        loadChromeCustomTab("http://www.company.example/app-tos/");
    }

    private void loadChromeCustomTab(final String stringUrl) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Context.getColor(int) exists only from API 23, so older devices get the default toolbar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setToolbarColor(getColor(2131099821));
        }
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(stringUrl));
    }

    @OnClick(R.id.link_to_signin)
    public void onLinkToSignInClicked() {
        NavigationUtil.launchSigninScreen(this);
    }

    /**
     * Nothing reaches the view model unless validation passes. Note that signup takes the email
     * first, ahead of the names and password.
     */
    private void login() {
        String firstName = UiUtils.getTextFromEditText(firstNameEdt);
        String lastName = UiUtils.getTextFromEditText(lastNameEdt);
        String email = UiUtils.getTextFromEditText(emailIdEdt);
        String password = UiUtils.getTextFromEditText(signUpPasswordEdt);
        boolean proceed = validateLoginAndSetErrorMessage(firstName, lastName, email, password);
        if (proceed) {
            progressBarHandler.show();
            signupViewModel.signup(email, firstName, lastName, password, progressBarHandler);
        }
    }

    /**
     * Validates the sign-up fields and shows an error on the first invalid one.
     *
     * @return true if all fields are valid
     */
    private boolean validateLoginAndSetErrorMessage(String firstName, String lastName, String email, String password) {
        // The else-if chain stops at the first failing field, so only one error is shown per
        // attempt: an empty first name plus a bad email flags just the first name. The password
        // gets two different messages, one for empty and one for failing isValidPassword.
        boolean proceed = false;
        if (TextUtils.isEmpty(firstName)) {
            txtLayoutFirstName.setError(getString(2131755298));
        } else if (TextUtils.isEmpty(lastName)) {
            txtLayoutLastName.setError(getString(2131755392));
        } else if (!Utils.isValidEmail(email)) {
            txtLayoutEmail.setError(getString(2131755233));
        } else if (TextUtils.isEmpty(password)) {
            txtLayoutPassword.setError(getString(2131755476));
        } else if (!Utils.isValidPassword(password)) {
            txtLayoutPassword.setError(getString(2131755477));
        } else {
            proceed = true;
        }
        return proceed;
    }

    private void initFBLogin() {
        this.fbLoginBtn = new LoginButton(this);
        this.callbackManager = CallbackManager.Factory.create();
        // Logging out first makes each tap start a fresh Facebook login instead of reusing an
        // existing session.
        LoginManager.getInstance().logOut();
        //We need to get email from facebook too.
        fbLoginBtn.setReadPermissions("email");
        // The callback fires only after onActivityResult has forwarded the login result to this
        // callbackManager.
        fbLoginBtn.registerCallback(callbackManager, getFacebookCallback());
    }

    public FacebookCallback<LoginResult> getFacebookCallback() {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A result without an access token is dropped silently, with no toast and no
                // progress change.
                if (loginResult != null && loginResult.getAccessToken() != null)
                    getEmailFromFacebook(loginResult);

            }

            @Override
            public void onCancel() {
                Timber.d("facebook login canceled");
            }

            @Override
            public void onError(FacebookException error) {
                Utils.shortToast(SignUpActivity.this, getString(2131755251));
                Timber.e(error.getMessage());
            }
        };
    }

    /**
     * Asks the Graph "me" endpoint for the email field only, then signs up with the Facebook token
     * and that email. If the response has no email, org.json's getString throws JSONException,
     * which is only logged, so no sign-up happens and the user sees nothing.
     */
    public void getEmailFromFacebook(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> {
                    Timber.d(response.toString());
                    try {
                        String email = object.getString("email");
                        signupViewModel.signupWithFacebook(loginResult.getAccessToken().getToken(), progressBarHandler, email);
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        // Runs off the calling thread; the lambda above receives the response later.
        request.executeAsync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result to the Facebook callback manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // The Facebook forwarding above runs for every request code, including the ones handled
        // here.
        switch (requestCode) {
            // 1000 is the request code passed when opening the Evernote follow-up screen below;
            // its result intent carries the name and email extras.
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    callEvernoteSignupApi(data);
                } else {
                    Utils.shortToast(this, getString(2131755269));
                }
                break;
            case 1001:
                // Any other result code for 1001 is ignored, and the screen stays open.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            case 14390:
                // Respond to the Evernote authentication result
                if (resultCode == Activity.RESULT_OK) {
                    // Authentication succeeded, so the follow-up screen is opened with request
                    // code 1000, whose result is handled in the first case.
                    NavigationUtil.launchEvernoteSignupScreen(this, 1000);
                } else {
                    Timber.d("evernote signup failed");
                    Utils.shortToast(this, getString(2131755269));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requires both the returned intent and a live session; if either is missing the call is
     * skipped without any message, and the progress bar is not shown.
     */
    private void callEvernoteSignupApi(Intent data) {
        if (data != null && evernoteSession != null) {
            String firstName = data.getStringExtra("first_name");
            String lastName = data.getStringExtra("last_name");
            String email = data.getStringExtra("email");

            signupViewModel.signupWithEverNote(firstName, lastName, email,
                    evernoteSession.getAuthToken(), progressBarHandler);
        }
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The field is identified by comparing the hash code of its current text with the
                // hash code of the changed text. Disabling the error clears the message that
                // validation set on that field's layout.
                if (emailIdEdt.getText().hashCode() == s.hashCode()) {
                    txtLayoutEmail.setErrorEnabled(false);
                } else if (signUpPasswordEdt.getText().hashCode() == s.hashCode()) {
                    txtLayoutPassword.setErrorEnabled(false);
                } else if (firstNameEdt.getText().hashCode() == s.hashCode()) {
                    txtLayoutFirstName.setErrorEnabled(false);
                } else if (lastNameEdt.getText().hashCode() == s.hashCode()) {
                    txtLayoutLastName.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Because super is not called, the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }
}
