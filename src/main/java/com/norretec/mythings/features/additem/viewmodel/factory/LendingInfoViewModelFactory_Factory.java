/*
 * Holds a Provider for the lending-info repository. Each get call becomes a new
 * LendingInfoViewModelFactory wrapping whatever repository the provider returns at that moment.
 * The static create method builds the same object as the constructor.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import com.norretec.mythings.respository.local.LendingInfoLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LendingInfoViewModelFactory_Factory
    implements Factory<LendingInfoViewModelFactory> {
  private final Provider<LendingInfoLocalRepository> localRepositoryProvider;

  public LendingInfoViewModelFactory_Factory(
      Provider<LendingInfoLocalRepository> localRepositoryProvider) {
    // Enforced only when Java assertions are enabled; otherwise a null provider fails later in
    // get.
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public LendingInfoViewModelFactory get() {
    return new LendingInfoViewModelFactory(localRepositoryProvider.get());
  }

  public static Factory<LendingInfoViewModelFactory> create(
      Provider<LendingInfoLocalRepository> localRepositoryProvider) {
    return new LendingInfoViewModelFactory_Factory(localRepositoryProvider);
  }
}
