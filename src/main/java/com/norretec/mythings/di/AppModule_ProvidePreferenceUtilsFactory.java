/*
 * Creates a PreferenceUtils on every get() by passing the Context from its provider to the static
 * AppModule.providePreferenceUtils, which always uses the same preferences name. The factory holds
 * only that provider.
 */
package com.norretec.mythings.di;

import android.content.Context;

import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceUtilsFactory implements Factory<PreferenceUtils> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferenceUtilsFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceUtils get() {
    // A null result throws NullPointerException with this message rather than reaching a consumer.
    return Preconditions.checkNotNull(
        AppModule.providePreferenceUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceUtils> create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceUtilsFactory(contextProvider);
  }

}
