/*
 * Signs a user in by one of three grants: email and password, a Facebook token or an Evernote
 * token. All three go through callLoginApi, which chains the token request, a fetch of the current
 * user's details and a local insert of that user into one Single, and each step writes to
 * PreferenceUtils before the next runs. The forgot-password flow first obtains a
 * client-credentials token and marks it as temporary, then calls the forgot-password endpoint.
 * Each flow posts its result to its own LiveData, and every subscription is collected in one
 * CompositeDisposable that is cleared in onCleared.
 */
package com.norretec.mythings.features.signin.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.network.request.login.ForgotPasswordRequest;
import com.norretec.mythings.network.request.login.LoginRequest;
import com.norretec.mythings.network.request.signup.ClientCredentialsRequest;
import com.norretec.mythings.network.response.currentuser.User;
import com.norretec.mythings.network.response.signup.ClientCredentialsResponse;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class LoginViewModel extends ViewModel {

    private PreferenceUtils preferenceUtils;
    private LoginRepository loginRepository;
    /**
     * Holds every subscription started by the login and forgot-password flows so onCleared can
     * cancel them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Receives a success carrying the saved access token, or whatever NetworkErrorHandler posts on
     * failure.
     */
    private MutableLiveData<Resource> loginResourceMutableLiveData;
    /**
     * Receives a success with the response body, a success with the text "success" when the call
     * completes with no value, or an error holding the exception message.
     */
    private MutableLiveData<Resource> forgotPasswordResourceMutableLiveData;
    private NetworkErrorHandler networkErrorHandler;
    private UserRemoteRepository userRemoteRepository;
    private UserLocalRepository userLocalRepository;
    private ClientCredentialsRepository clientCredentialsRepository;

    public LoginViewModel(LoginRepository loginRepository, PreferenceUtils preferenceUtils,
                          NetworkErrorHandler networkErrorHandler,
                          ClientCredentialsRepository clientCredentialsRepository,
                          UserRemoteRepository userRemoteRepository,
                          UserLocalRepository userLocalRepository) {
        this.loginRepository = loginRepository;
        this.preferenceUtils = preferenceUtils;
        compositeDisposable = new CompositeDisposable();
        loginResourceMutableLiveData = new MutableLiveData<>();
        forgotPasswordResourceMutableLiveData = new MutableLiveData<>();
        this.networkErrorHandler = networkErrorHandler;
        this.userRemoteRepository = userRemoteRepository;
        this.userLocalRepository = userLocalRepository;
        this.clientCredentialsRepository = clientCredentialsRepository;
    }

    /**
     * Password grant: the email doubles as the username and is also passed on so the observer can
     * store it after success.
     */
    public void login(String email, String password) {
        LoginRequest loginRequest = new LoginRequest.Builder()
                .clientId("YOUR_CLIENT_ID")
                .clientSecret("YOUR_CLIENT_SECRET")
                .grantType("password")
                .username(email)
                .service("mail")
                .password(password)
                .build();
        callLoginApi(loginRequest, email);
    }

    /**
     * Assertion grant with the Facebook token; the request carries no username, so the caller
     * supplies the email separately.
     */
    public void loginWithFacebook(String facebookAccessToken, String email) {
        LoginRequest loginRequest = new LoginRequest.Builder()
                .clientId("YOUR_CLIENT_ID")
                .clientSecret("YOUR_CLIENT_SECRET")
                .assertion(facebookAccessToken)
                .grantType("assertion")
                .service("facebook")
                .build();
        callLoginApi(loginRequest, email);
    }

    /**
     * Assertion grant with the Evernote token; no email is known here, so null is passed and
     * stored as the email id unless the user record holds a contact email.
     */
    public void loginWithEverNote(String evernoteAccessToken) {
        LoginRequest loginRequest = new LoginRequest.Builder()
                .clientId("YOUR_CLIENT_ID")
                .clientSecret("YOUR_CLIENT_SECRET")
                .assertion(evernoteAccessToken)
                .grantType("assertion")
                .service("evernote")
                .build();
        callLoginApi(loginRequest, null);
    }

    /**
     * A failure at any of the three steps skips the rest and reaches the observer's onError;
     * schedulers are applied once after the whole chain, so all three steps share the threading
     * set up by RxUtil.
     */
    private void callLoginApi(LoginRequest loginRequest, String email) {
        loginRepository.login(loginRequest)
                .flatMap(token -> {
                    // Only the Evernote path saves its assertion as the Evernote token; the
                    // Facebook token is not stored.
                    if (loginRequest.getService() != null && "evernote".equals(loginRequest.getService())) {
                        preferenceUtils.setEvernoteToken(loginRequest.getAssertion());
                    }
                    // A real login replaces any temporary client-credentials token left by the
                    // forgot-password flow, so the flag is reset as the new token is stored.
                    preferenceUtils.setIsTempAccessToken(false);
                    // Records which service was used: "mail", "facebook" or "evernote".
                    preferenceUtils.setLoginType(loginRequest.getService());
                    preferenceUtils.setAccessToken(token.getAccessToken());
                    preferenceUtils.setAccessTokenType(token.getTokenType());
                    // The current-user request reads country, currency and language preferences at
                    // this moment, after the new token has been stored.
                    return userRemoteRepository.getCurrentUserDetails(getCurrentUserDetailsRequest());
                })
                .flatMap(currentUser -> {
                    // Currency preferences are updated from the fetched user before it is saved
                    // locally; the User emitted by the insert becomes the login result.
                    preferenceUtils.updateCurrencyForCurrentUser(currentUser);
                    return userLocalRepository.insertUserDetails(currentUser.getUser());
                })
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(getObserverForLogin(email));
    }

    /**
     * Captures the email given to the login method so onSuccess can store it.
     */
    private SingleObserver<User> getObserverForLogin(String email) {
        return new SingleObserver<User>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(User user) {
                // The passed email is stored first and replaced by the server's contact email when
                // one exists; for an Evernote sign-in the passed email is null.
                preferenceUtils.setEmailId(email);
                if (user.getContactEmail() != null)
                    preferenceUtils.setEmailId(user.getContactEmail());
                // The success value is the access token read back from preferences, the one saved
                // in the first flatMap.
                loginResourceMutableLiveData.setValue(Resource.success(preferenceUtils.getAccessToken()));
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("Login Failed " + e);
                // The error handler decides what is posted to the login LiveData.
                networkErrorHandler.onError(e, loginResourceMutableLiveData);
            }
        };
    }


    public void callForgotPasswordApi(ForgotPasswordRequest forgotPasswordRequest) {
        // a temporary client-credentials token authorizes the forgot password call
        clientCredentialsRepository.getClientCredentials(getClientCredentialsRequest())
                .map(clientCredentialsResponse -> {
                    // Marks this token as temporary; a later successful login clears the flag.
                    preferenceUtils.setIsTempAccessToken(true);
                    preferenceUtils.setAccessToken(clientCredentialsResponse.getAccessToken());
                    preferenceUtils.setAccessTokenType(clientCredentialsResponse.getTokenType());
                    // The next step ignores this value, so an empty response object is emitted
                    // only to continue the chain.
                    return new ClientCredentialsResponse();
                })
                .flatMapMaybe(clientCredentialsResponse -> loginRepository.forgotPassword(forgotPasswordRequest))
                .compose(RxUtil.applySchedulersMaybe())
                .subscribe(getDisposableMaybeObserver());
    }

    /**
     * A Maybe ends either with a value (onSuccess) or with none (onComplete); both are posted as
     * success.
     */
    private MaybeObserver<ResponseBody> getDisposableMaybeObserver() {
        return new MaybeObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                Timber.d("Forgot password response success");
                forgotPasswordResourceMutableLiveData.setValue(Resource.success(responseBody));
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Invalid email" + e.getMessage());
                // Unlike login, errors here bypass NetworkErrorHandler and post the raw exception
                // message.
                forgotPasswordResourceMutableLiveData.setValue(Resource.error(e.getMessage(), null));
            }

            @Override
            public void onComplete() {
                Timber.d("Forgot password action completed");
                forgotPasswordResourceMutableLiveData.setValue(Resource.success("success"));
            }
        };
    }

    /**
     * Returns the same instance on every call, so an observer attached once sees every later login
     * result.
     */
    public MutableLiveData<Resource> getLoginResourceMutableLiveData() {
        return loginResourceMutableLiveData;
    }

    public MutableLiveData<Resource> getForgotPasswordResourceMutableLiveData() {
        return forgotPasswordResourceMutableLiveData;
    }

    /**
     * Client-credentials grant, used only to get the temporary token for forgot password.
     */
    private ClientCredentialsRequest getClientCredentialsRequest() {
        return new ClientCredentialsRequest.Builder()
                .clientId("YOUR_CLIENT_ID")
                .clientSecret("YOUR_CLIENT_SECRET")
                .grantType("client_credentials")
                .build();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every tracked subscription so nothing is posted after the ViewModel is
        // gone, and the container stays usable.
        compositeDisposable.clear();
    }

    private CurrentUserRequest getCurrentUserDetailsRequest() {
        return new CurrentUserRequest.Builder()
                .country(preferenceUtils.getDefaultCountry())
                .currencyCode(preferenceUtils.getCountryCurrencyCode())
                .language(preferenceUtils.getDefaultLanguage())
                .currencyModifiedTime(preferenceUtils.getCurrencyModifiedTime())
                .build();
    }
}
