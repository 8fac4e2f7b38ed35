/*
 * Supplies ResetPasswordViewModelFactory objects through Dagger's Factory interface. Each time
 * get() is called it pulls the repository from the stored Provider.
 */
package com.norretec.mythings.features.signin.viewmodel.factory;

import com.norretec.mythings.respository.remote.ResetPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModelFactory_Factory implements Factory<ResetPasswordViewModelFactory> {
  private final Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

  public ResetPasswordViewModelFactory_Factory(Provider<ResetPasswordRepository> resetPasswordRepositoryProvider) {  
    // This check runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert resetPasswordRepositoryProvider != null;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModelFactory get() {  
    // A new factory is built per call, and whether the repository instance is shared depends on
    // the provider.
    return new ResetPasswordViewModelFactory(resetPasswordRepositoryProvider.get());
  }

  public static Factory<ResetPasswordViewModelFactory> create(Provider<ResetPasswordRepository> resetPasswordRepositoryProvider) {  
    return new ResetPasswordViewModelFactory_Factory(resetPasswordRepositoryProvider);
  }
}
