/*
 * Exposes the static SearchModule.provideProductRepository as a Provider of SearchLocalRepository,
 * so this factory holds only the SearchDao provider and no module.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.respository.local.SearchLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideProductRepositoryFactory implements Factory<SearchLocalRepository> {
  private final Provider<SearchDao> searchDaoProvider;

  public SearchModule_ProvideProductRepositoryFactory(Provider<SearchDao> searchDaoProvider) {
    assert searchDaoProvider != null;
    this.searchDaoProvider = searchDaoProvider;
  }

  @Override
  public SearchLocalRepository get() {
    // Every call fetches a SearchDao and builds a new repository. A null return from the module
    // method raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        SearchModule.provideProductRepository(searchDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchLocalRepository> create(Provider<SearchDao> searchDaoProvider) {
    return new SearchModule_ProvideProductRepositoryFactory(searchDaoProvider);
  }
}
