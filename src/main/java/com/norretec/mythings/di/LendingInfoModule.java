/*
 * Has one binding, a static @Provides method that builds LendingInfoLocalRepository from the DAO
 * and AppExecutors. Because the method is static, no module instance is needed.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.respository.local.LendingInfoLocalRepository;
import com.norretec.mythings.utils.AppExecutors;

import dagger.Module;
import dagger.Provides;

@Module
abstract class LendingInfoModule {

  /**
   * Unscoped, so each injection constructs a new repository.
   */
  @Provides
  static LendingInfoLocalRepository provideLendingRepository(
      final LendingInfoDao lendingInfoDao, final AppExecutors executor) {
    return new LendingInfoLocalRepository(lendingInfoDao, executor);
  }
}
