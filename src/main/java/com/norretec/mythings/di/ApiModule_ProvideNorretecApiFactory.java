package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a NorretecApi from whatever OkHttpClient the provider returns at get() time; nothing here
 * caches it.
 */
public final class ApiModule_ProvideNorretecApiFactory implements Factory<NorretecApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideNorretecApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NorretecApi get() {
    // A null from provideNorretecApi throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        ApiModule.provideNorretecApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NorretecApi> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideNorretecApiFactory(okHttpClientProvider);
  }

}
