/*
 * Supplies LibraryViewModelFactory objects as a Dagger Factory, building a new one on every get()
 * with the repository the held Provider returns at that moment. The static create method is
 * shorthand for the constructor.
 */
package com.norretec.mythings.features.additem.viewmodel;

import com.norretec.mythings.respository.local.LibraryLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryViewModelFactory_Factory implements Factory<LibraryViewModelFactory> {
  private final Provider<LibraryLocalRepository> localRepositoryProvider;

  public LibraryViewModelFactory_Factory(
      Provider<LibraryLocalRepository> localRepositoryProvider) {
    // Checked only when Java assertions are enabled at run time.
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public LibraryViewModelFactory get() {
    // The provider is asked on each call, so whether factories share a repository depends on that
    // provider's scope.
    return new LibraryViewModelFactory(localRepositoryProvider.get());
  }

  public static Factory<LibraryViewModelFactory> create(
      Provider<LibraryLocalRepository> localRepositoryProvider) {
    return new LibraryViewModelFactory_Factory(localRepositoryProvider);
  }
}
