/*
 * Produces a MarkDeleteDao by passing the provider's NorretecDb to the instance method
 * AppModule.provideMarkDeleteDao, which returns getMarkDeleteDao() on it. The AppModule passed to
 * create() is kept as the receiver for that call.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMarkDeleteDaoFactory implements Factory<MarkDeleteDao> {
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  /**
   * The asserts catch null arguments only when assertions are enabled; without them, a null module
   * or provider fails on the first get().
   */
  public AppModule_ProvideMarkDeleteDaoFactory(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public MarkDeleteDao get() {
    // Each call resolves NorretecDb again; a null DAO throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMarkDeleteDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarkDeleteDao> create(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideMarkDeleteDaoFactory(module, norretecDbProvider);
  }

}
