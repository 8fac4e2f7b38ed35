/*
 * Produces a NodeDao from the NorretecDb its provider returns, through the static
 * AppModule.provideNodeDao, so no module instance is held. Each create() call builds a new factory
 * around the given provider.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.NodeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNodeDaoFactory implements Factory<NodeDao> {
  private final Provider<NorretecDb> norretecDbProvider;

  /**
   * The assert rejects a null provider only when assertions are enabled.
   */
  public AppModule_ProvideNodeDaoFactory(Provider<NorretecDb> norretecDbProvider) {
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public NodeDao get() {
    // NorretecDb is fetched on every call; a null DAO throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.provideNodeDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NodeDao> create(Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideNodeDaoFactory(norretecDbProvider);
  }

}
