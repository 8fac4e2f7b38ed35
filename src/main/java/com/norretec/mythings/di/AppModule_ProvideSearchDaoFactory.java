/*
 * Supplies a SearchDao by handing the database from the NorretecDb provider to the module's
 * provideSearchDao, and rejects a null result.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.SearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppModule_ProvideSearchDaoFactory implements Factory<SearchDao> {
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  /**
   * Both arguments must be non-null, but the asserts enforce this only when the JVM runs with
   * assertions enabled.
   */
  public AppModule_ProvideSearchDaoFactory(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public SearchDao get() {
    // The NorretecDb provider is asked again on every call; this factory caches nothing.
    return Preconditions.checkNotNull(
        module.provideSearchDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor: both references are stored as given, with only the assert
   * checks against null.
   */
  public static Factory<SearchDao> create(AppModule module, Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideSearchDaoFactory(module, norretecDbProvider);
  }
}
