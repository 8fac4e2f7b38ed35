/*
 * Turns ForgotPasswordModule.provideResetPasswordRepository into a Factory for
 * ResetPasswordRepository. The module instance and NorretecApi provider are supplied once at
 * construction and reused by every get().
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.ResetPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves NorretecApi on each get() and builds a new ResetPasswordRepository. No result is cached.
 */
public final class ForgotPasswordModule_ProvideResetPasswordRepositoryFactory
    implements Factory<ResetPasswordRepository> {
  private final ForgotPasswordModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public ForgotPasswordModule_ProvideResetPasswordRepositoryFactory(
      ForgotPasswordModule module, Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    // A null result from the module method throws a NullPointerException with this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideResetPasswordRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordRepository> create(
      ForgotPasswordModule module, Provider<NorretecApi> norretecApiProvider) {
    return new ForgotPasswordModule_ProvideResetPasswordRepositoryFactory(
        module, norretecApiProvider);
  }
}
