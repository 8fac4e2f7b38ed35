/*
 * Produces a LendingInfoDao by handing the NorretecDb from its provider to the instance method
 * AppModule.provideLendingInfoDao. The database is requested anew on each get(), and the factory
 * keeps the AppModule because that method is not static.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.LendingInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLendingInfoDaoFactory implements Factory<LendingInfoDao> {
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  public AppModule_ProvideLendingInfoDaoFactory(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public LendingInfoDao get() {
    // A null DAO throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.provideLendingInfoDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LendingInfoDao> create(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideLendingInfoDaoFactory(module, norretecDbProvider);
  }

}
