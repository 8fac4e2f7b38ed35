/*
 * Hands out a TagDao built from the current NorretecDb. get() pulls the database from its
 * provider, passes it to the module, and throws NullPointerException with the fixed message if the
 * module returns null.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.TagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to provideTagDao on each get(). Whether the DAO is shared depends on the NorretecDb
 * provider and the module method.
 */
@SuppressWarnings("all")
public final class AppModule_ProvideTagDaoFactory implements Factory<TagDao> {
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  public AppModule_ProvideTagDaoFactory(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public TagDao get() {
    // The provider runs before provideTagDao, so a failure while building the database surfaces
    // here first.
    return Preconditions.checkNotNull(
        module.provideTagDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagDao> create(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideTagDaoFactory(module, norretecDbProvider);
  }
}
