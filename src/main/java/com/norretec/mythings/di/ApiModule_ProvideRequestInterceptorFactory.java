/*
 * Builds a RequestInterceptor from a PreferenceUtils and a Context that its two providers return
 * on each get(). The factory stores only the providers, so each call passes on whatever those
 * providers hand back at that moment.
 */
package com.norretec.mythings.di;

import android.content.Context;

import com.norretec.mythings.network.request.RequestInterceptor;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Context> contextProvider;

  /**
   * The asserts check the arguments only when assertions are enabled; otherwise a null provider
   * surfaces as NullPointerException in get().
   */
  public ApiModule_ProvideRequestInterceptorFactory(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Context> contextProvider) {
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestInterceptor get() {
    return Preconditions.checkNotNull(
        ApiModule.provideRequestInterceptor(preferenceUtilsProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInterceptor> create(Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Context> contextProvider) {
    return new ApiModule_ProvideRequestInterceptorFactory(preferenceUtilsProvider, contextProvider);
  }

}
