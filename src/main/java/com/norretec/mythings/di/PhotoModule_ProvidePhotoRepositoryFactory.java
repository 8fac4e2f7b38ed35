/*
 * Calls the static PhotoModule.providePhotoRepository with a newly resolved PhotoDao and
 * MarkDeleteDao on each get(). It holds no module instance.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.respository.local.PhotoLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoModule_ProvidePhotoRepositoryFactory
    implements Factory<PhotoLocalRepository> {
  private final Provider<PhotoDao> photoDaoProvider;

  /**
   * NodeLocalRepository also depends on MarkDeleteDao through NodeModule, so both repositories
   * draw from this one binding.
   */
  private final Provider<MarkDeleteDao> markDeleteDaoProvider;

  public PhotoModule_ProvidePhotoRepositoryFactory(
      Provider<PhotoDao> photoDaoProvider, Provider<MarkDeleteDao> markDeleteDaoProvider) {
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert markDeleteDaoProvider != null;
    this.markDeleteDaoProvider = markDeleteDaoProvider;
  }

  @Override
  public PhotoLocalRepository get() {
    // A null repository is turned into a NullPointerException with this message. The DAOs
    // themselves are not checked.
    return Preconditions.checkNotNull(
        PhotoModule.providePhotoRepository(photoDaoProvider.get(), markDeleteDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoLocalRepository> create(
      Provider<PhotoDao> photoDaoProvider, Provider<MarkDeleteDao> markDeleteDaoProvider) {
    return new PhotoModule_ProvidePhotoRepositoryFactory(photoDaoProvider, markDeleteDaoProvider);
  }
}
