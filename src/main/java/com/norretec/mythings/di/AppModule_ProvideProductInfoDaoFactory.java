/*
 * Supplies a ProductInfoDao to the dependency graph by asking the NorretecDb provider for a
 * database and passing it to the module's provideProductInfoDao on every get(). Nothing is cached
 * here, so any sharing of the database or DAO comes from the provider and the module.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.ProductInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppModule_ProvideProductInfoDaoFactory implements Factory<ProductInfoDao> {
  private final AppModule module;

  private final Provider<NorretecDb> norretecDbProvider;

  public AppModule_ProvideProductInfoDaoFactory(AppModule module,
      Provider<NorretecDb> norretecDbProvider) {
    assert module != null;
    this.module = module;
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public ProductInfoDao get() {
    // A null from the module method throws NullPointerException with this message instead of being
    // returned to the injection site.
    return Preconditions.checkNotNull(
        module.provideProductInfoDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductInfoDao> create(AppModule module,
      Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvideProductInfoDaoFactory(module, norretecDbProvider);
  }
}
