/*
 * Builds LoginViewModel instances for the Android ViewModelProvider from six repositories and
 * helpers given at construction. The provider calls create with the requested class. The factory
 * checks that class and builds a new view model from its stored fields, so every view model one
 * factory makes shares the same dependency objects.
 */
package com.norretec.mythings.features.signin.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.norretec.mythings.features.signin.viewmodel.LoginViewModel;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

public class LoginViewModelFactory implements ViewModelProvider.Factory {

    /**
     * These fields are never reassigned after the constructor and are read only by create, which
     * passes all six on.
     */
    private LoginRepository loginRepository;
    private PreferenceUtils preferenceUtils;
    private NetworkErrorHandler networkErrorHandler;
    private UserRemoteRepository userRemoteRepository;
    private UserLocalRepository userLocalRepository;
    private ClientCredentialsRepository clientCredentialsRepository;

    public LoginViewModelFactory(LoginRepository loginRepository, PreferenceUtils preferenceUtils, NetworkErrorHandler networkErrorHandler,
                                 UserRemoteRepository userRemoteRepository, UserLocalRepository userLocalRepository,
                                 ClientCredentialsRepository clientCredentialsRepository) {
        this.loginRepository = loginRepository;
        this.preferenceUtils = preferenceUtils;
        this.networkErrorHandler = networkErrorHandler;
        this.userRemoteRepository = userRemoteRepository;
        this.userLocalRepository = userLocalRepository;
        this.clientCredentialsRepository = clientCredentialsRepository;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is LoginViewModel or any supertype of it, so a
        // request for ViewModel itself also gets a LoginViewModel. Any other class falls through
        // to the exception.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            // The view model takes its arguments in a different order than this class stores them:
            // client credentials comes fourth here, ahead of the remote and local user
            // repositories.
            return (T) new LoginViewModel(loginRepository, preferenceUtils, networkErrorHandler, clientCredentialsRepository, userRemoteRepository, userLocalRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }

}
