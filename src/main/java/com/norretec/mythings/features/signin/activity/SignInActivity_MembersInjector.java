/*
 * Fills a SignInActivity's injected fields from five providers. Four of them go to BaseActivity
 * fields through that class's injector, then loginViewModelFactory and preferenceUtils are set
 * directly. The preference provider is used twice, once for the base field and once for this
 * class's field, each time with its own get call. The static create method builds the injector,
 * and injectMembers assigns the fields on a given activity.
 */
package com.norretec.mythings.features.signin.activity;

import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.features.signin.viewmodel.factory.LoginViewModelFactory;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  /**
   * Shared by the BaseActivity preference field and by this activity's preferenceUtils.
   */
  private final Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  private final Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

  public SignInActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get is called.
    assert basePreferenceAndPreferenceUtilsProvider != null;
    this.basePreferenceAndPreferenceUtilsProvider = basePreferenceAndPreferenceUtilsProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    assert loginViewModelFactoryProvider != null;
    this.loginViewModelFactoryProvider = loginViewModelFactoryProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<LoginViewModelFactory> loginViewModelFactoryProvider) {
    return new SignInActivity_MembersInjector(
        basePreferenceAndPreferenceUtilsProvider,
        userLocalRepositoryProvider,
        clearDataRepositoryProvider,
        firebaseAnalyticsEventHandlerProvider,
        loginViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // A null target fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectBasePreference(
        instance, basePreferenceAndPreferenceUtilsProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(
        instance, firebaseAnalyticsEventHandlerProvider);
    // Assigned directly, so these fields must stay non-private for this injector to reach them.
    instance.loginViewModelFactory = loginViewModelFactoryProvider.get();
    // Whether this get returns the same PreferenceUtils as the base injection depends on how the
    // provider is scoped.
    instance.preferenceUtils = basePreferenceAndPreferenceUtilsProvider.get();
  }
}
