/*
 * Bridges SignupModule's provideSignupRepository to the Provider interface, so the graph can
 * request a SignupRepository by calling get().
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.SignupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SignupRepository. Nothing is cached, so each get() obtains a NorretecApi and builds a
 * new repository.
 */
public final class SignupModule_ProvideSignupRepositoryFactory implements Factory<SignupRepository> {
  private final SignupModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public SignupModule_ProvideSignupRepositoryFactory(SignupModule module,
      Provider<NorretecApi> norretecApiProvider) {
    // Checked only when assertions are enabled. With them off, a null module or provider is stored
    // and the failure comes at get() instead.
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public SignupRepository get() {
    // The NorretecApi is fetched before the module method runs. A null repository from the module
    // becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSignupRepository(norretecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignupRepository> create(SignupModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new SignupModule_ProvideSignupRepositoryFactory(module, norretecApiProvider);
  }
}
