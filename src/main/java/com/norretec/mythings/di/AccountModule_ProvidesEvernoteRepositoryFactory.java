/*
 * Adapts AccountModule's provides method to Dagger's Factory interface, so each get() call asks
 * the provider for a NorretecApi and hands it to the module to build an EvernoteRepository.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.EvernoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidesEvernoteRepositoryFactory implements Factory<EvernoteRepository> {
  private final AccountModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public AccountModule_ProvidesEvernoteRepositoryFactory(
      AccountModule module, Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public EvernoteRepository get() {
    // The provider is consulted on every call. A null repository from the module fails here with a
    // NullPointerException carrying the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.providesEvernoteRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvernoteRepository> create(
      AccountModule module, Provider<NorretecApi> norretecApiProvider) {
    return new AccountModule_ProvidesEvernoteRepositoryFactory(module, norretecApiProvider);
  }
}
