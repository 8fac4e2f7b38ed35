/*
 * Lets Dagger obtain the OkHttpClient on demand: get() takes a RequestInterceptor from its
 * provider and passes it to ApiModule.provideOkHttpClient, so each get() builds a new client.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.request.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(Provider<RequestInterceptor> requestInterceptorProvider) {
    assert requestInterceptorProvider != null;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {  
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        ApiModule.provideOkHttpClient(requestInterceptorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(Provider<RequestInterceptor> requestInterceptorProvider) {  
    return new ApiModule_ProvideOkHttpClientFactory(requestInterceptorProvider);
  }
}
