/*
 * Injection factory for PasscodeRecoveryViewModelFactory. It holds providers for the repository
 * and preferences, and each get() asks both providers for values and constructs a new view model
 * factory from them. The static create is the same as calling the constructor.
 */
package com.norretec.mythings.features.passcode.viewmodel.factory;

import com.norretec.mythings.respository.remote.RecoverPasscodeRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodeRecoveryViewModelFactory_Factory
    implements Factory<PasscodeRecoveryViewModelFactory> {
  private final Provider<RecoverPasscodeRepository> recoverPasscodeRepositoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public PasscodeRecoveryViewModelFactory_Factory(
      Provider<RecoverPasscodeRepository> recoverPasscodeRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later in get().
    assert recoverPasscodeRepositoryProvider != null;
    this.recoverPasscodeRepositoryProvider = recoverPasscodeRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public PasscodeRecoveryViewModelFactory get() {
    // Each call builds a new factory; whether the repository and preferences are shared between
    // calls depends on how their providers are scoped.
    return new PasscodeRecoveryViewModelFactory(recoverPasscodeRepositoryProvider.get(),
        preferenceUtilsProvider.get());
  }

  public static Factory<PasscodeRecoveryViewModelFactory> create(
      Provider<RecoverPasscodeRepository> recoverPasscodeRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new PasscodeRecoveryViewModelFactory_Factory(
        recoverPasscodeRepositoryProvider, preferenceUtilsProvider);
  }
}
