/*
 * Binds ItemInfoRepository to a new, unscoped instance on each injection, built around the
 * component's ItemInfoDao binding.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.ItemInfoDao;
import com.norretec.mythings.respository.local.ItemInfoRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ItemInfoModule {

  @Provides
  ItemInfoRepository provideItemInfoRepository(ItemInfoDao itemInfoDao) {
    return new ItemInfoRepository(itemInfoDao);
  }
}
