/*
 * Bridges LoginModule.provideLoginRepository to the Factory interface. It holds the module
 * instance and a NorretecApi provider that get() consults every time.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves NorretecApi and builds a new LoginRepository. No instance is cached.
 */
public final class LoginModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final LoginModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public LoginModule_ProvideLoginRepositoryFactory(
      LoginModule module, Provider<NorretecApi> norretecApiProvider) {
    // These null checks run only with assertions enabled; a null that slips through fails with a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public LoginRepository get() {
    // Rejects a null LoginRepository with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoginRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRepository> create(
      LoginModule module, Provider<NorretecApi> norretecApiProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(module, norretecApiProvider);
  }
}
