/*
 * Adapts RecoveryPasscodeModule's provideRecoveryEmailRepository to the Provider interface, so the
 * graph can obtain a RecoverPasscodeRepository via get().
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.RecoveryPasscodeApi;
import com.norretec.mythings.respository.remote.RecoverPasscodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no instance: each get() asks the RecoveryPasscodeApi provider for an API and has the
 * module build a new repository from it.
 */
public final class RecoveryPasscodeModule_ProvideRecoveryEmailRepositoryFactory implements Factory<RecoverPasscodeRepository> {
  private final RecoveryPasscodeModule module;

  private final Provider<RecoveryPasscodeApi> recoveryPasscodeApiProvider;

  public RecoveryPasscodeModule_ProvideRecoveryEmailRepositoryFactory(
      RecoveryPasscodeModule module, Provider<RecoveryPasscodeApi> recoveryPasscodeApiProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null argument is accepted
    // here and surfaces on the first get().
    assert module != null;
    this.module = module;
    assert recoveryPasscodeApiProvider != null;
    this.recoveryPasscodeApiProvider = recoveryPasscodeApiProvider;
  }

  @Override
  public RecoverPasscodeRepository get() {
    return Preconditions.checkNotNull(
        module.provideRecoveryEmailRepository(recoveryPasscodeApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecoverPasscodeRepository> create(RecoveryPasscodeModule module,
      Provider<RecoveryPasscodeApi> recoveryPasscodeApiProvider) {
    return new RecoveryPasscodeModule_ProvideRecoveryEmailRepositoryFactory(module, recoveryPasscodeApiProvider);
  }
}
