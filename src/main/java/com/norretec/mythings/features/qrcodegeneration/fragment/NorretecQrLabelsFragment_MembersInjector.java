/*
 * Copies two dependencies into a NorretecQrLabelsFragment: each provider is stored at
 * construction, and injectMembers calls get on both and writes the results into the fragment's
 * package-visible fields.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NorretecQrLabelsFragment_MembersInjector implements MembersInjector<NorretecQrLabelsFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  public NorretecQrLabelsFragment_MembersInjector(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    // The assert statements run only when assertions are enabled; otherwise a null provider is
    // accepted here and fails later at get().
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  public static MembersInjector<NorretecQrLabelsFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    return new NorretecQrLabelsFragment_MembersInjector(
        preferenceUtilsProvider, firebaseAnalyticsEventHandlerProvider);
  }

  @Override
  public void injectMembers(NorretecQrLabelsFragment instance) {
    // Rejects a null fragment explicitly, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers asks both providers again.
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
  }
}
