/*
 * Fills the four injected fields of a BaseActivity from javax.inject Providers. The providers are
 * held from construction or from the static create helper. injectMembers assigns all four in one
 * pass, while the static inject methods set one field each from a provider passed in. Each
 * assignment calls get() on its provider at injection time, so the activity receives whatever
 * instance that provider returns then.
 */
package com.norretec.mythings.features.base;

import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link BaseActivity}
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferenceUtils> basePreferenceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  public BaseActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    // Assertions run only when enabled on the JVM, so in normal runs a null provider is accepted
    // here and fails later during injection.
    assert basePreferenceProvider != null;
    this.basePreferenceProvider = basePreferenceProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PreferenceUtils> basePreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    return new BaseActivity_MembersInjector(
        basePreferenceProvider,
        userLocalRepositoryProvider,
        clearDataRepositoryProvider,
        firebaseAnalyticsEventHandlerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected before any field is touched, so no partial injection occurs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All four fields must be set before the activity's onStart, which reads basePreference and
    // may use the other three in the subscription check.
    instance.basePreference = basePreferenceProvider.get();
    instance.userLocalRepository = userLocalRepositoryProvider.get();
    instance.clearDataRepository = clearDataRepositoryProvider.get();
    instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
  }

  /**
   * This and the three static methods below each set a single field from the given provider,
   * leaving the other fields unchanged; they have no null check, so a null instance throws
   * NullPointerException on the assignment.
   */
  public static void injectBasePreference(
      BaseActivity instance, Provider<PreferenceUtils> basePreferenceProvider) {
    instance.basePreference = basePreferenceProvider.get();
  }

  public static void injectUserLocalRepository(
      BaseActivity instance, Provider<UserLocalRepository> userLocalRepositoryProvider) {
    instance.userLocalRepository = userLocalRepositoryProvider.get();
  }

  public static void injectClearDataRepository(
      BaseActivity instance, Provider<ClearDataRepository> clearDataRepositoryProvider) {
    instance.clearDataRepository = clearDataRepositoryProvider.get();
  }

  public static void injectFirebaseAnalyticsEventHandler(
      BaseActivity instance,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
  }
}
