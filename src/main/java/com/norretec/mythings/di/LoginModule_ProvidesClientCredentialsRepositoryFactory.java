/*
 * Adapts LoginModule.providesClientCredentialsRepository to Factory. It shares its module type and
 * NorretecApi dependency with LoginModule_ProvideLoginRepositoryFactory but builds a different
 * repository.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves NorretecApi again and builds a new ClientCredentialsRepository. Nothing is
 * cached.
 */
public final class LoginModule_ProvidesClientCredentialsRepositoryFactory
    implements Factory<ClientCredentialsRepository> {
  private final LoginModule module;

  /**
   * This provider is queried on every get(), so the scoping of the NorretecApi binding decides
   * whether repositories share an API instance.
   */
  private final Provider<NorretecApi> norretecApiProvider;

  public LoginModule_ProvidesClientCredentialsRepositoryFactory(
      LoginModule module, Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public ClientCredentialsRepository get() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesClientCredentialsRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientCredentialsRepository> create(
      LoginModule module, Provider<NorretecApi> norretecApiProvider) {
    return new LoginModule_ProvidesClientCredentialsRepositoryFactory(module, norretecApiProvider);
  }
}
