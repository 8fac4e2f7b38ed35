/*
 * Exposes ProductInfoRepository through one static, unscoped method that pairs the ProductInfoDao
 * with the AppExecutors binding.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.respository.local.ProductInfoRepository;
import com.norretec.mythings.utils.AppExecutors;

import dagger.Module;
import dagger.Provides;

@Module
abstract class ProductInfoModule {

  /**
   * Each call returns a new repository; none is kept.
   */
  @Provides
  static ProductInfoRepository provideProductRepository(
      final ProductInfoDao productInfoDao, final AppExecutors executor) {
    return new ProductInfoRepository(productInfoDao, executor);
  }
}
