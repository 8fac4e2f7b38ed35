/*
 * Builds LendingInfoLocalRepository by calling the static
 * LendingInfoModule.provideLendingRepository. Unlike the instance-module factories, it stores only
 * the two dependency providers and no module.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.respository.local.LendingInfoLocalRepository;
import com.norretec.mythings.utils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LendingInfoModule_ProvideLendingRepositoryFactory
    implements Factory<LendingInfoLocalRepository> {
  private final Provider<LendingInfoDao> lendingInfoDaoProvider;

  private final Provider<AppExecutors> executorProvider;

  public LendingInfoModule_ProvideLendingRepositoryFactory(
      Provider<LendingInfoDao> lendingInfoDaoProvider, Provider<AppExecutors> executorProvider) {
    assert lendingInfoDaoProvider != null;
    this.lendingInfoDaoProvider = lendingInfoDaoProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public LendingInfoLocalRepository get() {
    // The DAO provider is resolved before the executor provider, since Java evaluates arguments
    // left to right. Each call builds a new repository, and a null one triggers a
    // NullPointerException.
    return Preconditions.checkNotNull(
        LendingInfoModule.provideLendingRepository(
            lendingInfoDaoProvider.get(), executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes no module argument, matching the constructor, because the binding method is static.
   */
  public static Factory<LendingInfoLocalRepository> create(
      Provider<LendingInfoDao> lendingInfoDaoProvider, Provider<AppExecutors> executorProvider) {
    return new LendingInfoModule_ProvideLendingRepositoryFactory(
        lendingInfoDaoProvider, executorProvider);
  }
}
