package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.UserRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds UserRemoteRepository, the type returned by providesUserRepository. It needs only the
 * NorretecApi provider.
 */
@SuppressWarnings("all")
public final class AppModule_ProvidesUserRepositoryFactory implements Factory<UserRemoteRepository> {
  private final AppModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public AppModule_ProvidesUserRepositoryFactory(AppModule module,
      Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public UserRemoteRepository get() {
    // NorretecApi is fetched on every get(), and a null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.providesUserRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRemoteRepository> create(AppModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new AppModule_ProvidesUserRepositoryFactory(module, norretecApiProvider);
  }
}
