package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.DropboxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Public factory for a package-private module: only code in com.norretec.mythings.di can name
 * DropboxModule to construct it.
 */
@SuppressWarnings("all")
public final class DropboxModule_ProvidesDropboxRepositoryFactory implements Factory<DropboxRepository> {
  private final DropboxModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public DropboxModule_ProvidesDropboxRepositoryFactory(DropboxModule module,
      Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public DropboxRepository get() {
    // Each call builds a new DropboxRepository from a freshly requested NorretecApi. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesDropboxRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DropboxRepository> create(DropboxModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new DropboxModule_ProvidesDropboxRepositoryFactory(module, norretecApiProvider);
  }
}
