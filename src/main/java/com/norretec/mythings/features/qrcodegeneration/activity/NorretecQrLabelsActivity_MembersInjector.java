/*
 * Fills the two injected fields of NorretecQrLabelsActivity from the providers given at
 * construction, and create is a static factory for the same constructor. Each injectMembers call
 * asks both providers for a value and assigns it straight to the activity's package-visible
 * fields, which is why this class sits in the same package and why those fields cannot be private.
 */
package com.norretec.mythings.features.qrcodegeneration.activity;

import android.support.v4.app.Fragment;

import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NorretecQrLabelsActivity_MembersInjector
    implements MembersInjector<NorretecQrLabelsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  public NorretecQrLabelsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    // These checks take effect only when assertions are enabled at runtime.
    assert fragmentDispatchingAndroidInjectorProvider != null;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  public static MembersInjector<NorretecQrLabelsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    return new NorretecQrLabelsActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, firebaseAnalyticsEventHandlerProvider);
  }

  @Override
  public void injectMembers(NorretecQrLabelsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on every call, so whether instances are shared depends on how each
    // provider is bound.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjectorProvider.get();
    instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
  }
}
