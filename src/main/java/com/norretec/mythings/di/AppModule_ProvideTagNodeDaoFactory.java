/*
 * Supplies TagNodeDao instances for injection. The module and provider are fixed at construction,
 * and each get() produces its result through them with no state kept between calls.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.TagNodeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the NorretecDb provider first, then passes that database to provideTagNodeDao.
 */
@SuppressWarnings("all")
public final class AppModule_ProvideTagNodeDaoFactory implements Factory<TagNodeDao> {
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  public AppModule_ProvideTagNodeDaoFactory(AppModule module,
      Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public TagNodeDao get() {
    // A null from provideTagNodeDao becomes a NullPointerException carrying this message, so code
    // asking for the DAO never receives null from this factory.
    return Preconditions.checkNotNull(
        module.provideTagNodeDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagNodeDao> create(AppModule module,
      Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideTagNodeDaoFactory(module, norretecDbProvider);
  }
}
