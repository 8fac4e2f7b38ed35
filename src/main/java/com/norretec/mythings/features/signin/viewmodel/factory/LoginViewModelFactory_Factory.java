/*
 * Supplies LoginViewModelFactory objects through Dagger's Factory interface. It keeps one
 * javax.inject Provider per LoginViewModelFactory constructor parameter. Each get() call asks
 * every provider for a value and builds a fresh factory, so how those dependencies are scoped and
 * shared is decided by the providers passed in. The static create method wraps the constructor and
 * returns the same object typed as Factory.
 */
package com.norretec.mythings.features.signin.viewmodel.factory;

import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory_Factory implements Factory<LoginViewModelFactory> {
  /**
   * There is one provider for each LoginViewModelFactory constructor parameter, and all six are
   * read only in get().
   */
  private final Provider<LoginRepository> loginRepositoryProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;
  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;
  private final Provider<ClientCredentialsRepository> clientCredentialsRepositoryProvider;

  public LoginViewModelFactory_Factory(Provider<LoginRepository> loginRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<UserRemoteRepository> userRemoteRepositoryProvider, Provider<UserLocalRepository> userLocalRepositoryProvider, Provider<ClientCredentialsRepository> clientCredentialsRepositoryProvider) {  
    // These asserts run only when Java assertions are enabled. With assertions off, a null
    // provider is stored silently and throws NullPointerException on the first get() call.
    assert loginRepositoryProvider != null;
    this.loginRepositoryProvider = loginRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert networkErrorHandlerProvider != null;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    assert userRemoteRepositoryProvider != null;
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clientCredentialsRepositoryProvider != null;
    this.clientCredentialsRepositoryProvider = clientCredentialsRepositoryProvider;
  }

  @Override
  public LoginViewModelFactory get() {  
    // Java evaluates these arguments left to right in the factory constructor's order, login
    // repository first and client credentials last. If one provider throws, the later ones are
    // never called, and a new factory is built on every successful call.
    return new LoginViewModelFactory(loginRepositoryProvider.get(), preferenceUtilsProvider.get(), networkErrorHandlerProvider.get(), userRemoteRepositoryProvider.get(), userLocalRepositoryProvider.get(), clientCredentialsRepositoryProvider.get());
  }

  /**
   * This method returns exactly what the constructor would, typed as the Factory interface, and
   * hands the six providers through unchanged.
   */
  public static Factory<LoginViewModelFactory> create(Provider<LoginRepository> loginRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<UserRemoteRepository> userRemoteRepositoryProvider, Provider<UserLocalRepository> userLocalRepositoryProvider, Provider<ClientCredentialsRepository> clientCredentialsRepositoryProvider) {  
    return new LoginViewModelFactory_Factory(loginRepositoryProvider, preferenceUtilsProvider, networkErrorHandlerProvider, userRemoteRepositoryProvider, userLocalRepositoryProvider, clientCredentialsRepositoryProvider);
  }
}
