/*
 * Adapts SignupModule's providesLoginRepository to the Provider interface, so the graph can obtain
 * a LoginRepository by calling get(). The module and API provider are fixed at construction.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LoginRepository. Every get() fetches a NorretecApi and asks the module for a new
 * repository; nothing is cached.
 */
public final class SignupModule_ProvidesLoginRepositoryFactory implements Factory<LoginRepository> {
  private final SignupModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public SignupModule_ProvidesLoginRepositoryFactory(SignupModule module,
      Provider<NorretecApi> norretecApiProvider) {
    // The asserts run only when assertions are enabled. Otherwise null arguments are accepted and
    // fail on the first get().
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public LoginRepository get() {
    // An exception from the API provider stops the call before the module runs, and a null from
    // the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesLoginRepository(norretecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRepository> create(SignupModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new SignupModule_ProvidesLoginRepositoryFactory(module, norretecApiProvider);
  }
}
