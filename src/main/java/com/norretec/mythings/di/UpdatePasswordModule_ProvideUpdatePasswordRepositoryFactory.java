/*
 * Adapts UpdatePasswordModule's provideUpdatePasswordRepository to the Provider interface, so the
 * graph can request an UpdatePasswordRepository by calling get().
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.UpdatePasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an UpdatePasswordRepository. Nothing is cached, so every get() fetches a NorretecApi and
 * builds a new repository.
 */
public final class UpdatePasswordModule_ProvideUpdatePasswordRepositoryFactory implements Factory<UpdatePasswordRepository> {
  private final UpdatePasswordModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public UpdatePasswordModule_ProvideUpdatePasswordRepositoryFactory(UpdatePasswordModule module,
      Provider<NorretecApi> norretecApiProvider) {
    // Assertions only check when enabled. When they are disabled, a null module or provider is
    // stored and the error surfaces at get().
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public UpdatePasswordRepository get() {
    // The NorretecApi provider is called before the module method, so its failure skips the
    // module. A null repository raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUpdatePasswordRepository(norretecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePasswordRepository> create(UpdatePasswordModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new UpdatePasswordModule_ProvideUpdatePasswordRepositoryFactory(module, norretecApiProvider);
  }
}
