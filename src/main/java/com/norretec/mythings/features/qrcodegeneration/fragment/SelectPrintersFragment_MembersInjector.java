/*
 * Fills SelectPrintersFragment's analytics handler field from a Dagger provider when injectMembers
 * is called on an instance. get is called on the provider at each injection, so whether fragments
 * share one handler depends on how that provider is scoped.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPrintersFragment_MembersInjector
    implements MembersInjector<SelectPrintersFragment> {
  private final Provider<FirebaseAnalyticsEventHandler>
      firebaseAnalyticsEventHandlerProvider;

  public SelectPrintersFragment_MembersInjector(
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  public static MembersInjector<SelectPrintersFragment> create(
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    return new SelectPrintersFragment_MembersInjector(firebaseAnalyticsEventHandlerProvider);
  }

  @Override
  public void injectMembers(SelectPrintersFragment instance) {
    if (instance == null) {
      // A null fragment fails immediately with an explicit message instead of at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
  }
}
