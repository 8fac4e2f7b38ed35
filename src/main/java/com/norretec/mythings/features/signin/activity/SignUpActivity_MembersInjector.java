/*
 * Fills a SignUpActivity's injected fields from five providers. Four of them go through
 * BaseActivity's injection helpers for the base-class fields, and the fifth supplies
 * signupViewModelFactory directly. create and the constructor only store the providers. No
 * instance is requested until injectMembers runs, so the factory field stays null until then.
 */
package com.norretec.mythings.features.signin.activity;

import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.features.signin.viewmodel.factory.SignupViewModelFactory;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<PreferenceUtils> basePreferenceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  private final Provider<SignupViewModelFactory> signupViewModelFactoryProvider;

  public SignUpActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<SignupViewModelFactory> signupViewModelFactoryProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at injection time.
    assert basePreferenceProvider != null;
    this.basePreferenceProvider = basePreferenceProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    assert signupViewModelFactoryProvider != null;
    this.signupViewModelFactoryProvider = signupViewModelFactoryProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<SignupViewModelFactory> signupViewModelFactoryProvider) {
    return new SignUpActivity_MembersInjector(
        basePreferenceProvider, userLocalRepositoryProvider, clearDataRepositoryProvider, firebaseAnalyticsEventHandlerProvider, signupViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Rejects a null activity explicitly, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectBasePreference(instance, basePreferenceProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(instance, firebaseAnalyticsEventHandlerProvider);
    // The factory is taken from its provider on every injectMembers call and assigned straight
    // into the package-private field.
    instance.signupViewModelFactory = signupViewModelFactoryProvider.get();
  }
}
