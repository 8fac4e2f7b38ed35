/*
 * Produces a CheckListDao by passing the NorretecDb from its provider to the instance method
 * AppModule.provideCheckListDao, which reads the DAO from that database. The module object must be
 * supplied at construction because the method is not static.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.CheckListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCheckListDaoFactory implements Factory<CheckListDao> {
  /**
   * Receiver for provideCheckListDao, kept for the factory's lifetime.
   */
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  /**
   * Null arguments are caught only when assertions are enabled.
   */
  public AppModule_ProvideCheckListDaoFactory(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public CheckListDao get() {
    // Asks the provider for NorretecDb on every call; a null DAO throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCheckListDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckListDao> create(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideCheckListDaoFactory(module, norretecDbProvider);
  }

}
