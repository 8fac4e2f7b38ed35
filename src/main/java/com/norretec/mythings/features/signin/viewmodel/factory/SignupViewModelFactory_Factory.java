/*
 * Supplies SignupViewModelFactory objects through Dagger's Factory interface. The constructor, or
 * the static create method that returns the same object typed as Factory, stores nine javax.inject
 * Providers, one for each SignupViewModelFactory constructor parameter. Each get() call asks every
 * provider for its current value and constructs a new SignupViewModelFactory. Whether the
 * repositories and helpers are shared across factories therefore depends on how those providers
 * are scoped.
 */
package com.norretec.mythings.features.signin.viewmodel.factory;

import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;
import com.norretec.mythings.respository.remote.LoginRepository;
import com.norretec.mythings.respository.remote.SignupRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupViewModelFactory_Factory implements Factory<SignupViewModelFactory> {
  /**
   * These fields are final and read only by get(), and their order mirrors the
   * SignupViewModelFactory constructor parameters.
   */
  private final Provider<SignupRepository> signupRepositoryProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  private final Provider<ClientCredentialsRepository> clientCredentialsRepositoryProvider;
  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;
  private final Provider<LoginRepository> loginRepositoryProvider;
  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;
  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  public SignupViewModelFactory_Factory(Provider<SignupRepository> signupRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<ClientCredentialsRepository> clientCredentialsRepositoryProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<UserRemoteRepository> userRemoteRepositoryProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<UserLocalRepository> userLocalRepositoryProvider, Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {  
    // Each assert guards one provider but runs only when Java assertions are enabled. With
    // assertions off, a null provider is stored silently and throws NullPointerException when
    // get() calls it.
    assert signupRepositoryProvider != null;
    this.signupRepositoryProvider = signupRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert clientCredentialsRepositoryProvider != null;
    this.clientCredentialsRepositoryProvider = clientCredentialsRepositoryProvider;
    assert networkErrorHandlerProvider != null;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    assert loginRepositoryProvider != null;
    this.loginRepositoryProvider = loginRepositoryProvider;
    assert userRemoteRepositoryProvider != null;
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    assert subscriptionRepositoryProvider != null;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  @Override
  public SignupViewModelFactory get() {  
    // Arguments go in the factory constructor's order: signup repository, preferences, client
    // credentials, network error handler, login repository, remote user repository, subscription
    // repository, local user repository, and the analytics handler last. Providers are called left
    // to right, so an exception from one leaves the later ones uncalled and no factory is
    // returned.
    return new SignupViewModelFactory(signupRepositoryProvider.get(), preferenceUtilsProvider.get(), clientCredentialsRepositoryProvider.get(), networkErrorHandlerProvider.get(), loginRepositoryProvider.get(), userRemoteRepositoryProvider.get(), subscriptionRepositoryProvider.get(), userLocalRepositoryProvider.get(), firebaseAnalyticsEventHandlerProvider.get());
  }

  /**
   * This convenience entry point returns the same object as the constructor, typed as Factory so
   * callers depend only on the interface, and passes all nine providers through unchanged.
   */
  public static Factory<SignupViewModelFactory> create(Provider<SignupRepository> signupRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<ClientCredentialsRepository> clientCredentialsRepositoryProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<UserRemoteRepository> userRemoteRepositoryProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<UserLocalRepository> userLocalRepositoryProvider, Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {  
    return new SignupViewModelFactory_Factory(signupRepositoryProvider, preferenceUtilsProvider, clientCredentialsRepositoryProvider, networkErrorHandlerProvider, loginRepositoryProvider, userRemoteRepositoryProvider, subscriptionRepositoryProvider, userLocalRepositoryProvider, firebaseAnalyticsEventHandlerProvider);
  }
}
