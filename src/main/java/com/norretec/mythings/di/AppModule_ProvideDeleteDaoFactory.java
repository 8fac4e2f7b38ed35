/*
 * Produces a DeleteDao by handing the database from norretecDbProvider to the instance method
 * AppModule.provideDeleteDao, which returns norretecDb.getDeleteDao(). Because that method is not
 * static, the factory keeps the AppModule passed to create() and calls it on each get().
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.DeleteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteDaoFactory implements Factory<DeleteDao> {
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  /**
   * The asserts guard the arguments only when assertions are enabled, so a null may otherwise
   * reach get().
   */
  public AppModule_ProvideDeleteDaoFactory(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public DeleteDao get() {
    // Each get() asks norretecDbProvider for the database again; a null DAO throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDeleteDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeleteDao> create(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideDeleteDaoFactory(module, norretecDbProvider);
  }

}
