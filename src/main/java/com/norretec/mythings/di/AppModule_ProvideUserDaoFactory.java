/*
 * Supplies a UserDao by passing the database from the NorretecDb provider to the module's
 * provideUserDao on every get(), with no caching in this class.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  public AppModule_ProvideUserDaoFactory(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public UserDao get() {
    // A null return from provideUserDao throws NullPointerException here rather than reaching the
    // code that asked for the DAO.
    return Preconditions.checkNotNull(
        module.provideUserDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDao> create(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideUserDaoFactory(module, norretecDbProvider);
  }
}
