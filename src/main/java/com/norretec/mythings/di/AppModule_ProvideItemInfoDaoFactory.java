/*
 * Produces an ItemInfoDao by passing the NorretecDb its provider returns to the instance method
 * AppModule.provideItemInfoDao, which reads the DAO from that database. The database is requested
 * again on every get().
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.ItemInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideItemInfoDaoFactory implements Factory<ItemInfoDao> {
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  public AppModule_ProvideItemInfoDaoFactory(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public ItemInfoDao get() {
    // A null DAO from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideItemInfoDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemInfoDao> create(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideItemInfoDaoFactory(module, norretecDbProvider);
  }

}
