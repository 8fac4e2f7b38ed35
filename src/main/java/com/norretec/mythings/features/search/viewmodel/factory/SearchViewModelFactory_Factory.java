/*
 * Provides SearchViewModelFactory objects for dependency injection. Each get() builds a new
 * factory from whatever the repository provider returns at that moment; create is the static entry
 * point that wraps a provider.
 */
package com.norretec.mythings.features.search.viewmodel.factory;

import com.norretec.mythings.respository.local.SearchLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory_Factory implements Factory<SearchViewModelFactory> {
  private final Provider<SearchLocalRepository> searchLocalRepositoryProvider;

  public SearchViewModelFactory_Factory(
      Provider<SearchLocalRepository> searchLocalRepositoryProvider) {
    // This check runs only when Java assertions are enabled.
    assert searchLocalRepositoryProvider != null;
    this.searchLocalRepositoryProvider = searchLocalRepositoryProvider;
  }

  @Override
  public SearchViewModelFactory get() {
    // The provider is read on every call, so each factory may receive a different repository if
    // the provider is not scoped.
    return new SearchViewModelFactory(searchLocalRepositoryProvider.get());
  }

  public static Factory<SearchViewModelFactory> create(
      Provider<SearchLocalRepository> searchLocalRepositoryProvider) {
    return new SearchViewModelFactory_Factory(searchLocalRepositoryProvider);
  }
}
