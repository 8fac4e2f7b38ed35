/*
 * Fills the two injected fields of a GuestAccountFragment, the preferences helper and the
 * analytics handler, from their javax.inject providers. create only forwards to the constructor,
 * and injectMembers asks each provider for a value at call time and writes it straight into the
 * fragment's package-visible field.
 */
package com.norretec.mythings.features.account.fragment;

import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestAccountFragment_MembersInjector implements MembersInjector<GuestAccountFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  public GuestAccountFragment_MembersInjector(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    // Asserts are checked only when assertions are enabled; otherwise a null provider shows up as
    // a NullPointerException on get inside injectMembers.
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  public static MembersInjector<GuestAccountFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    return new GuestAccountFragment_MembersInjector(
        preferenceUtilsProvider, firebaseAnalyticsEventHandlerProvider);
  }

  @Override
  public void injectMembers(GuestAccountFragment instance) {
    // A null fragment is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
  }
}
