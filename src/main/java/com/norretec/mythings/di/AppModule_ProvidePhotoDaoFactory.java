/*
 * Produces a PhotoDao from the NorretecDb its provider returns by calling the static
 * AppModule.providePhotoDao, so the factory keeps only that provider and no module object.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.PhotoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePhotoDaoFactory implements Factory<PhotoDao> {
  private final Provider<NorretecDb> norretecDbProvider;

  /**
   * The assert rejects a null provider only when assertions are enabled.
   */
  public AppModule_ProvidePhotoDaoFactory(Provider<NorretecDb> norretecDbProvider) {
    assert norretecDbProvider != null;
    this.norretecDbProvider = norretecDbProvider;
  }

  @Override
  public PhotoDao get() {
    // NorretecDb is fetched on every call; a null DAO throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.providePhotoDao(norretecDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory wrapping the given provider.
   */
  public static Factory<PhotoDao> create(Provider<NorretecDb> norretecDbProvider) {
    return new AppModule_ProvidePhotoDaoFactory(norretecDbProvider);
  }

}
