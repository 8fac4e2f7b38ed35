/*
 * Has one static binding that builds a new PhotoLocalRepository from the PhotoDao and
 * MarkDeleteDao bindings on each injection.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.respository.local.PhotoLocalRepository;

import dagger.Module;
import dagger.Provides;

@Module
abstract class PhotoModule {


  /**
   * Static, so the component calls it without creating a PhotoModule.
   */
  @Provides
  static PhotoLocalRepository providePhotoRepository(
      final PhotoDao photoDao, final MarkDeleteDao markDeleteDao) {
    return new PhotoLocalRepository(photoDao, markDeleteDao);
  }
}
