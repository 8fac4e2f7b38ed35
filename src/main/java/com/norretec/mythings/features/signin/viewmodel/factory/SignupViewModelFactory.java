/*
 * Creates SignupViewModel instances for the Android ViewModelProvider. The nine dependencies given
 * to the constructor are stored in fields. When create accepts the requested class,
 * getSignupViewModel hands them to SignupViewModel's Builder, so every view model from one factory
 * shares the same dependency objects. A class that is neither SignupViewModel nor one of its
 * supertypes is rejected with an IllegalArgumentException.
 */
package com.norretec.mythings.features.signin.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.norretec.mythings.features.signin.viewmodel.SignupViewModel;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.SignupRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

public class SignupViewModelFactory implements ViewModelProvider.Factory {

    /**
     * None of these fields are reassigned after the constructor; they exist only to be forwarded
     * to the builder in getSignupViewModel.
     */
    private SignupRepository signupRepository;

    private PreferenceUtils preferenceUtils;

    private ClientCredentialsRepository clientCredentialsRepository;

    private NetworkErrorHandler networkErrorHandler;

    private LoginRepository loginRepository;

    private UserRemoteRepository userRemoteRepository;

    private SubscriptionRepository subscriptionRepository;

    private UserLocalRepository userLocalRepository;

    private FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    /**
     * The parameter order here must match the positional call in
     * SignupViewModelFactory_Factory.get(), which passes its providers' values in this same
     * sequence.
     */
    public SignupViewModelFactory(SignupRepository signupRepository, PreferenceUtils preferenceUtils,
                                  ClientCredentialsRepository clientCredentialsRepository, NetworkErrorHandler networkErrorHandler, LoginRepository loginRepository, UserRemoteRepository userRemoteRepository, SubscriptionRepository subscriptionRepository, UserLocalRepository userLocalRepository, FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler) {
        this.signupRepository = signupRepository;
        this.preferenceUtils = preferenceUtils;
        this.clientCredentialsRepository = clientCredentialsRepository;
        this.networkErrorHandler = networkErrorHandler;
        this.loginRepository = loginRepository;
        this.userRemoteRepository = userRemoteRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.userLocalRepository = userLocalRepository;
        this.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandler;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This matches SignupViewModel or any supertype such as ViewModel. The cast to T is
        // unchecked, and the annotation on the method suppresses that warning.
        if (modelClass.isAssignableFrom(SignupViewModel.class)) {
            return (T) getSignupViewModel();
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }

    private SignupViewModel getSignupViewModel() {
        // The analytics event handler goes in through the setter named
        // firebaseAnalyticsRepository. All nine fields are handed over and build() runs on every
        // call, so each create call yields a separate view model.
        return new SignupViewModel.Builder()
                .clientCredentialsRepository(clientCredentialsRepository)
                .signupRepository(signupRepository)
                .loginRepository(loginRepository)
                .networkErrorHandler(networkErrorHandler)
                .preferenceUtils(preferenceUtils)
                .subscriptionRepository(subscriptionRepository)
                .userLocalRepository(userLocalRepository)
                .userRemoteRepository(userRemoteRepository)
                .firebaseAnalyticsRepository(firebaseAnalyticsEventHandler)
                .build();
    }

}
