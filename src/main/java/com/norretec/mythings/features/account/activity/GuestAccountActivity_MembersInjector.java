/*
 * Fills every @Inject field of a GuestAccountActivity from five providers. create or the
 * constructor stores them. injectMembers, run on each activity instance, first sets the four
 * BaseActivity fields through BaseActivity_MembersInjector and then the activity's own
 * fragmentDispatchingAndroidInjector and preferenceUtils. One PreferenceUtils provider serves both
 * the base preference field and the subclass field.
 */
package com.norretec.mythings.features.account.activity;

import android.support.v4.app.Fragment;

import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GuestAccountActivity_MembersInjector
    implements MembersInjector<GuestAccountActivity> {
  /**
   * Shared by BaseActivity's basePreference injection and this activity's preferenceUtils field.
   */
  private final Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler>
      firebaseAnalyticsEventHandlerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  public GuestAccountActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    // These asserts run only when the JVM has assertions enabled, so with them off a null provider
    // is stored and fails later at get().
    assert basePreferenceAndPreferenceUtilsProvider != null;
    this.basePreferenceAndPreferenceUtilsProvider = basePreferenceAndPreferenceUtilsProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepositoryProvider != null;
    this.clearDataRepositoryProvider = clearDataRepositoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
    assert fragmentDispatchingAndroidInjectorProvider != null;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same five providers.
   */
  public static MembersInjector<GuestAccountActivity> create(
      Provider<PreferenceUtils> basePreferenceAndPreferenceUtilsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new GuestAccountActivity_MembersInjector(
        basePreferenceAndPreferenceUtilsProvider,
        userLocalRepositoryProvider,
        clearDataRepositoryProvider,
        firebaseAnalyticsEventHandlerProvider,
        fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(GuestAccountActivity instance) {
    // A null activity is rejected up front, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields go first through the static BaseActivity_MembersInjector helpers, each of
    // which takes the provider itself rather than a ready value.
    BaseActivity_MembersInjector.injectBasePreference(
        instance, basePreferenceAndPreferenceUtilsProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(
        instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(
        instance, clearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(
        instance, firebaseAnalyticsEventHandlerProvider);
    // Each get() here is a separate request to its provider, so whether preferenceUtils is the
    // same object as the base field's depends on that provider's scope.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjectorProvider.get();
    instance.preferenceUtils = basePreferenceAndPreferenceUtilsProvider.get();
  }
}
