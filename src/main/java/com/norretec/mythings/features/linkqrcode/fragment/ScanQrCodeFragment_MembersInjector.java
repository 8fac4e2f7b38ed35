/*
 * Sets the preference helper, the scan view model factory and the analytics event handler on a
 * ScanQrCodeFragment, each drawn from its own Provider. The static create method wraps the three
 * providers in an injector. injectMembers then writes the values straight into the fragment's
 * fields.
 */
package com.norretec.mythings.features.linkqrcode.fragment;

import com.norretec.mythings.features.linkqrcode.viewmodel.factory.ScanQrCodeViewModelFactory;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrCodeFragment_MembersInjector implements MembersInjector<ScanQrCodeFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  /**
   * The asserts only run when the JVM has assertions enabled; otherwise null providers are stored
   * without complaint and fail later, at injection time.
   */
  public ScanQrCodeFragment_MembersInjector(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert scanQrCodeViewModelFactoryProvider != null;
    this.scanQrCodeViewModelFactoryProvider = scanQrCodeViewModelFactoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  public static MembersInjector<ScanQrCodeFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<ScanQrCodeViewModelFactory> scanQrCodeViewModelFactoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    return new ScanQrCodeFragment_MembersInjector(
        preferenceUtilsProvider,
        scanQrCodeViewModelFactoryProvider,
        firebaseAnalyticsEventHandlerProvider);
  }

  /**
   * Calls get on every provider for each injection, so whether a fragment gets a shared or a fresh
   * instance depends on how each provider was bound. The fields are assigned directly, so they
   * cannot be private in the fragment.
   */
  @Override
  public void injectMembers(ScanQrCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.scanQrCodeViewModelFactory = scanQrCodeViewModelFactoryProvider.get();
    instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
  }
}
