/*
 * Creates a new FirebaseAnalyticsEventHandler on every get() from the Context its provider
 * returns, through the instance method AppModule.provideFirebaseAnalyticsEventHondler, with the
 * stored AppModule as the receiver. Consumers that each receive a handler therefore do not share
 * one.
 */
package com.norretec.mythings.di;

import android.content.Context;

import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsEventHondlerFactory implements Factory<FirebaseAnalyticsEventHandler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Null arguments are rejected only when assertions are enabled; otherwise they fail in get().
   */
  public AppModule_ProvideFirebaseAnalyticsEventHondlerFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsEventHandler get() {
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalyticsEventHondler(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalyticsEventHandler> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsEventHondlerFactory(module, contextProvider);
  }

}
