/*
 * Adapts SignupModule's providesClientCredentialsRepository to the Provider interface, giving the
 * graph a ClientCredentialsRepository on each get().
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.ClientCredentialsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance: the module and NorretecApi provider given to the constructor or create() are
 * reused, and every get() produces a new repository.
 */
public final class SignupModule_ProvidesClientCredentialsRepositoryFactory implements Factory<ClientCredentialsRepository> {
  private final SignupModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public SignupModule_ProvidesClientCredentialsRepositoryFactory(SignupModule module,
      Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public ClientCredentialsRepository get() {
    // If the module hands back null, checkNotNull throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.providesClientCredentialsRepository(norretecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientCredentialsRepository> create(SignupModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new SignupModule_ProvidesClientCredentialsRepositoryFactory(module, norretecApiProvider);
  }
}
