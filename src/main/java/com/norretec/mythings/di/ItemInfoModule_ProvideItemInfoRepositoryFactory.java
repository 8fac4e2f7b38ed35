/*
 * Calls ItemInfoModule.provideItemInfoRepository with a newly resolved ItemInfoDao on every get(),
 * so no ItemInfoRepository is kept between calls.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.ItemInfoDao;
import com.norretec.mythings.respository.local.ItemInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemInfoModule_ProvideItemInfoRepositoryFactory
    implements Factory<ItemInfoRepository> {
  private final ItemInfoModule module;

  private final Provider<ItemInfoDao> itemInfoDaoProvider;

  public ItemInfoModule_ProvideItemInfoRepositoryFactory(
      ItemInfoModule module, Provider<ItemInfoDao> itemInfoDaoProvider) {
    // Asserts are skipped unless the JVM runs with -ea, so a null here fails only once get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert itemInfoDaoProvider != null;
    this.itemInfoDaoProvider = itemInfoDaoProvider;
  }

  @Override
  public ItemInfoRepository get() {
    // A null result from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideItemInfoRepository(itemInfoDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemInfoRepository> create(
      ItemInfoModule module, Provider<ItemInfoDao> itemInfoDaoProvider) {
    return new ItemInfoModule_ProvideItemInfoRepositoryFactory(module, itemInfoDaoProvider);
  }
}
