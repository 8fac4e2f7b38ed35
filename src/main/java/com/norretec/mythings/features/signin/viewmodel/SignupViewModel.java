/*
 * Signs up a new user by email and password, by a "facebook" token or by an "evernote" token, then
 * logs the user in and stores the result. Each entry point builds a SignupRequest and runs one
 * RxJava Single chain: fetch a client-credentials token, sign up, log in, subscribe to the
 * selected plan, fetch the current user's details and save them locally. One observer reports
 * progress, records an analytics event and publishes success or failure on a single LiveData.
 * Tokens and user settings pass between steps through PreferenceUtils, and onCleared disposes any
 * chain still running.
 */
package com.norretec.mythings.features.signin.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.network.request.login.LoginRequest;
import com.norretec.mythings.network.request.signup.ClientCredentialsRequest;
import com.norretec.mythings.network.request.signup.SignupRequest;
import com.norretec.mythings.network.request.signup.User;
import com.norretec.mythings.network.request.subscriptionrequest.Subscription;
import com.norretec.mythings.network.request.subscriptionrequest.SubscriptionRequest;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.SignupRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.ProgressBarHandler;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Instances are created only through the nested Builder, since the constructor is private; the
 * three public signup methods all report through the same LiveData.
 */
public class SignupViewModel extends ViewModel {
    private SignupRepository signupRepository;
    /**
     * Carries the outcome of whichever signup flow finished last; on success its value holds the
     * stored access token.
     */
    private MutableLiveData<Resource> signupResourceMutableLiveData;
    private PreferenceUtils preferenceUtils;
    /**
     * Collects the subscription of every signup chain so that onCleared can cancel work still in
     * flight.
     */
    private CompositeDisposable compositeDisposable;
    private ClientCredentialsRepository clientCredentialsRepository;
    private NetworkErrorHandler networkErrorHandler;
    private LoginRepository loginRepository;
    private UserRemoteRepository userRemoteRepository;
    private SubscriptionRepository subscriptionRepository;
    private UserLocalRepository userLocalRepository;
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    private SignupViewModel(Builder builder) {
        signupRepository = builder.signupRepository;
        // The LiveData and the disposable container are created here for each instance rather than
        // taken from the builder.
        signupResourceMutableLiveData = new MutableLiveData<>();
        preferenceUtils = builder.preferenceUtils;
        compositeDisposable = new CompositeDisposable();
        clientCredentialsRepository = builder.clientCredentialsRepository;
        networkErrorHandler = builder.networkErrorHandler;
        loginRepository = builder.loginRepository;
        userRemoteRepository = builder.userRemoteRepository;
        subscriptionRepository = builder.subscriptionRepository;
        userLocalRepository = builder.userLocalRepository;
        firebaseAnalyticsEventHandler = builder.firebaseAnalyticsEventHandler;
    }

    /**
     * No input checks are made here; empty or null values go into the request as given and any
     * rejection comes back through onError.
     */
    public void signup(String emailId,
                       String firstName,
                       String lastName,
                       String password,
                       ProgressBarHandler progressBarHandler) {

        SignupRequest signupRequest = new SignupRequest(new User.Builder()
                .email(emailId).firstName(firstName).lastName(lastName).password(password).build());

        // A temporary client-credentials token authorises the signup call itself
        clientCredentialsRepository.getClientCredentials(getClientCredentialsRequest())
                .flatMap(clientCredentialsResponse -> {
                    // The temporary flag and token are written before the signup request is made,
                    // and they are replaced only after login succeeds, so if signup or login fails
                    // they stay as set here.
                    preferenceUtils.setIsTempAccessToken(true);
                    preferenceUtils.setAccessToken(clientCredentialsResponse.getAccessToken());
                    preferenceUtils.setAccessTokenType(clientCredentialsResponse.getTokenType());
                    return signupRepository.signup(signupRequest);
                }
                )
                .flatMap(
                        signupResponse -> {
                            // The signup response is ignored; the user token comes from a password
                            // login with the same email and password.
                            return loginRepository.login(getLoginRequest(emailId, password));
                        }
                )
                .flatMap(
                        token -> {
                            // Replaces the temporary client token with the user's own token and
                            // clears the temporary flag before the plan subscription step.
                            preferenceUtils.setIsTempAccessToken(false);
                            preferenceUtils.setAccessToken(token.getAccessToken());
                            preferenceUtils.setAccessTokenType(token.getTokenType());
                            // getSubscriptionRequest runs inside this lambda, so the plan and
                            // purchase token are read from preferences when this step runs, after
                            // login.
                            return subscriptionRepository.subscribeToPlan(getSubscriptionRequest());
                        }
                )
                .flatMap(
                        currentUser -> {
                            // The parameter holds the subscription result, which is ignored; the
                            // chain moves on to fetch the user's details.
                            Timber.d("Login Success");
                            return userRemoteRepository.getCurrentUserDetails(getCurrentUserDetailsRequest());
                        }
                )
                .flatMap(
                        currentUser -> {
                            // Currency settings are updated from the server's answer before the
                            // user is saved; the Single from insertUserDetails supplies the user
                            // that reaches onSuccess.
                            preferenceUtils.updateCurrencyForCurrentUser(currentUser);
                            return userLocalRepository.insertUserDetails(currentUser.getUser());
                        }
                )
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(getObserverForSignup(emailId, progressBarHandler, "mail"));
    }

    /**
     * Shared chain for the "facebook" and "evernote" flows; token is the provider token, used both
     * as the login assertion and, for "evernote", as the value stored afterwards.
     */
    private void callFBEvernoteSignupApi(SignupRequest signupRequest,
                                         ProgressBarHandler progressBarHandler,
                                         String userLoginType,
                                         String token, String emailId) {
        clientCredentialsRepository.getClientCredentials(getClientCredentialsRequest())
                .flatMap(clientCredentialsResponse -> {
                    preferenceUtils.setIsTempAccessToken(true);
                    preferenceUtils.setAccessToken(clientCredentialsResponse.getAccessToken());
                    preferenceUtils.setAccessTokenType(clientCredentialsResponse.getTokenType());
                    // After this signup, the next step chooses the login request by type:
                    // "facebook" uses the facebook assertion request and any other value uses the
                    // evernote one.
                    return signupRepository.signupWithFBandEvernote(signupRequest);
                }
                )
                .flatMap(
                        signupResponse -> userLoginType.equals("facebook") ? loginRepository.login(getLoginWithFacebookRequest(token))
                                : loginRepository.login(getLoginWithEverNote(token))
                )
                .flatMap(
                        accessToken -> {
                            // The provider token is saved only on the "evernote" path and only
                            // once login has succeeded.
                            if (userLoginType.equals("evernote")) {
                                preferenceUtils.setEvernoteToken(token);
                            }
                            preferenceUtils.setIsTempAccessToken(false);
                            preferenceUtils.setAccessToken(accessToken.getAccessToken());
                            preferenceUtils.setAccessTokenType(accessToken.getTokenType());
                            return subscriptionRepository.subscribeToPlan(getSubscriptionRequest());
                        }
                )
                .flatMap(
                        currentUser -> {
                            Timber.d("Login Success");
                            return userRemoteRepository.getCurrentUserDetails(getCurrentUserDetailsRequest());
                        }
                )
                .flatMap(
                        currentUser -> {
                            preferenceUtils.updateCurrencyForCurrentUser(currentUser);
                            return userLocalRepository.insertUserDetails(currentUser.getUser());
                        }
                )
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(getObserverForSignup(emailId, progressBarHandler, userLoginType));
    }

    /**
     * Builds the observer shared by all three flows; emailId is stored on success and
     * userLoginType picks the analytics label and stored login type.
     */
    private SingleObserver<com.norretec.mythings.network.response.currentuser.User> getObserverForSignup(String emailId, ProgressBarHandler progressBarHandler, String userLoginType) {
        return new SingleObserver<com.norretec.mythings.network.response.currentuser.User>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The progress bar is shown as soon as the chain is subscribed and hidden in both
                // onSuccess and onError.
                progressBarHandler.show();
                // Registering the disposable lets onCleared stop the chain if the ViewModel is
                // cleared mid-signup.
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(com.norretec.mythings.network.response.currentuser.User user) {
                progressBarHandler.hide();
                recordFirebaseSignUpEvent();
                // The passed email is stored first and then overwritten by the server's contact
                // email when that is not null; for example, a typed "a@x" with contact email "b@y"
                // leaves "b@y" stored.
                preferenceUtils.setEmailId(emailId);
                if (user.getContactEmail() != null) {
                    preferenceUtils.setEmailId(user.getContactEmail());
                }
                // LiveData.setValue must run on the main thread and notifies active observers
                // right away, so they run before the just-signed-up flag below is written.
                signupResourceMutableLiveData.setValue(Resource.success(preferenceUtils.getAccessToken()));
                preferenceUtils.setBooleanPreference("is_user_just_signed_up", true);
                String accessToken = preferenceUtils.getAccessToken();
                // The identifier is the first 30 characters of the token; a token that is empty or
                // shorter than 30 characters sets no identifier, which also keeps substring from
                // throwing.
                if (!TextUtils.isEmpty(accessToken) && accessToken.length() >= 30) {
                    Crashlytics.setUserIdentifier(accessToken.substring(0, 30));
                }
            }

            // Puts the registration method into the event bundle; "evernote" and "facebook" also
            // store the login type, while "mail" does not.
            private void recordFirebaseSignUpEvent() {
                Bundle bundle = new Bundle();
                switch (userLoginType) {
                    case "evernote":
                        bundle.putString("registrationMethod", "evernote");
                        preferenceUtils.setLoginType("evernote");
                        break;
                    case "facebook":
                        bundle.putString("registrationMethod", "facebook");
                        preferenceUtils.setLoginType("facebook");
                        break;
                    case "mail":
                        bundle.putString("registrationMethod", "mail");
                        break;
                    // An unrecognised type still records the event, with an empty bundle.
                    default:
                        break;
                }
                firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Cloud_SignedUp",
                        bundle);
            }

            @Override
            public void onError(Throwable e) {
                // Failure of any step in the chain lands here, including failures after signup has
                // succeeded on the server.
                progressBarHandler.hide();
                Timber.e("Login Failed " + e);
                // The error goes to the shared handler together with the same LiveData that
                // success writes to.
                networkErrorHandler.onError(e, signupResourceMutableLiveData);
            }
        };
    }

    /**
     * Builds a "password" grant login for the email and password just used to sign up.
     */
    private LoginRequest getLoginRequest(String emailId, String password) {
        return new LoginRequest.Builder()
                .clientId("YOUR_CLIENT_ID")
                .clientSecret("YOUR_CLIENT_SECRET")
                .grantType("password")
                .username(emailId)
                .password(password)
                .build();
    }

    /**
     * Builds a "client_credentials" grant request, which carries no user details; its token is
     * used only for the signup call.
     */
    private ClientCredentialsRequest getClientCredentialsRequest() {
        return new ClientCredentialsRequest.Builder()
                .clientId("YOUR_CLIENT_ID")
                .clientSecret("YOUR_CLIENT_SECRET")
                .grantType("client_credentials")
                .build();
    }

    /**
     * The request carries only the client id, the provider token and the login type; fbEmailId is
     * not sent and is only stored after success.
     */
    public void signupWithFacebook(String fbAccessToken, ProgressBarHandler progressBarHandler, String fbEmailId) {
        SignupRequest signupRequest = new SignupRequest.Builder()
                .clientId("YOUR_CLIENT_ID")
                .fbAccessToken(fbAccessToken)
                .userLoginType("facebook")
                .build();
        // The provider token is passed twice: inside the signup request and as the login
        // assertion.
        callFBEvernoteSignupApi(signupRequest, progressBarHandler, "facebook", fbAccessToken, fbEmailId);
    }

    public void signupWithEverNote(String firstName,
                                   String lastName,
                                   String emailId,
                                   String evernoteAuthToken,
                                   ProgressBarHandler progressBarHandler) {
        SignupRequest.Builder reqBuilder = new SignupRequest.Builder();
        // The email is sent as the contact email, and the currency symbol is read from preferences
        // when this request is built.
        SignupRequest signupRequest = reqBuilder.firstName(firstName)
                .lastName(lastName)
                .contactEmail(emailId)
                .autosave(true)
                .currencySymbol(preferenceUtils.getCountryCurrency())
                .userLoginType("evernote")
                .evernoteToken(evernoteAuthToken)
                .build();
        // A null emailId is passed, so onSuccess stores null first and then the server's contact
        // email when one is present.
        callFBEvernoteSignupApi(signupRequest, progressBarHandler, "evernote", evernoteAuthToken, null);
    }

    /**
     * Builds an "assertion" grant login with the provider token as the assertion and "facebook" as
     * the service.
     */
    private LoginRequest getLoginWithFacebookRequest(String accessToken) {
        return new LoginRequest.Builder()
                .clientId("YOUR_CLIENT_ID")
                .clientSecret("YOUR_CLIENT_SECRET")
                .assertion(accessToken)
                .grantType("assertion")
                .service("facebook")
                .build();
    }

    /**
     * Same as the facebook request except for the service value "evernote".
     */
    private LoginRequest getLoginWithEverNote(String accessToken) {
        return new LoginRequest.Builder()
                .clientId("YOUR_CLIENT_ID")
                .clientSecret("YOUR_CLIENT_SECRET")
                .assertion(accessToken)
                .grantType("assertion")
                .service("evernote")
                .build();
    }

    /**
     * Returns the live object itself, so callers can observe it and could also write to it.
     */
    public MutableLiveData<Resource> getSignupResourceMutableLiveData() {
        return signupResourceMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every registered chain and leaves the container usable.
        compositeDisposable.clear();
    }

    private CurrentUserRequest getCurrentUserDetailsRequest() {
        CurrentUserRequest.Builder currentUserDetailsBuilder =
                new CurrentUserRequest.Builder();
        // Country, currency code, language and currency modified time are all read from
        // preferences when this method is called, which in both chains is after login.
        return currentUserDetailsBuilder.country(preferenceUtils.getDefaultCountry())
                .currencyCode(preferenceUtils.getCountryCurrencyCode())
                .language(preferenceUtils.getDefaultLanguage())
                .currencyModifiedTime(preferenceUtils.getCurrencyModifiedTime()).build();
    }

    private SubscriptionRequest getSubscriptionRequest() {
        Subscription.Builder subscriptionBuilder = new Subscription.Builder();
        // The plan id and purchase token come from preferences; the package name is fixed.
        subscriptionBuilder.subscriptionId(preferenceUtils.getSelectedPlan())
                .token(preferenceUtils.getSubscriptionToken())
                .packageName("com.norretec.mythings");
        return new SubscriptionRequest.Builder()
                .subscription(subscriptionBuilder.build()).build();
    }

    /**
     * build performs no checks, so any setter left uncalled leaves its field null in the ViewModel
     * until that dependency is used.
     */
    public static final class Builder {
        private SignupRepository signupRepository;
        private PreferenceUtils preferenceUtils;
        private ClientCredentialsRepository clientCredentialsRepository;
        private NetworkErrorHandler networkErrorHandler;
        private LoginRepository loginRepository;
        private UserRemoteRepository userRemoteRepository;
        private FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;
        private SubscriptionRepository subscriptionRepository;
        private UserLocalRepository userLocalRepository;

        public Builder() {
        }

        public Builder signupRepository(SignupRepository val) {
            signupRepository = val;
            return this;
        }

        public Builder preferenceUtils(PreferenceUtils val) {
            preferenceUtils = val;
            return this;
        }

        public Builder clientCredentialsRepository(ClientCredentialsRepository val) {
            clientCredentialsRepository = val;
            return this;
        }

        public Builder networkErrorHandler(NetworkErrorHandler val) {
            networkErrorHandler = val;
            return this;
        }

        public Builder loginRepository(LoginRepository val) {
            loginRepository = val;
            return this;
        }

        public Builder userRemoteRepository(UserRemoteRepository val) {
            userRemoteRepository = val;
            return this;
        }

        /**
         * Despite its name, this setter supplies the analytics event handler used in onSuccess.
         */
        public Builder firebaseAnalyticsRepository(FirebaseAnalyticsEventHandler val) {
            firebaseAnalyticsEventHandler = val;
            return this;
        }

        public Builder subscriptionRepository(SubscriptionRepository val) {
            subscriptionRepository = val;
            return this;
        }

        public Builder userLocalRepository(UserLocalRepository val) {
            userLocalRepository = val;
            return this;
        }

        /**
         * Each call creates a new ViewModel with its own LiveData and disposable container.
         */
        public SignupViewModel build() {
            return new SignupViewModel(this);
        }
    }
}
