/*
 * Assembles ItemInfoViewModelFactory objects from four providers. Construction, directly or
 * through the static create method, only stores the providers. The factory is built when get is
 * called, which pulls one value from each provider in constructor order. Because this class lives
 * in the same package, it can reach the package-private ItemInfoViewModelFactory constructor.
 */
package com.norretec.mythings.features.dashboard.viewmodel.factory;

import android.app.Application;

import com.norretec.mythings.respository.local.ItemInfoRepository;
import com.norretec.mythings.respository.local.SearchLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemInfoViewModelFactory_Factory
        implements Factory<ItemInfoViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<ItemInfoRepository> itemInfoRepositoryProvider;

  private final Provider<TagNodeRepository> tagNodeRepositoryProvider;

  private final Provider<SearchLocalRepository> searchLocalRepositoryProvider;

  public ItemInfoViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<ItemInfoRepository> itemInfoRepositoryProvider,
      Provider<TagNodeRepository> tagNodeRepositoryProvider,
      Provider<SearchLocalRepository> searchLocalRepositoryProvider) {
    // Each assert guards one provider, and only when assertions are enabled. Without them a null
    // provider is accepted here and surfaces as a NullPointerException on the first get.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert itemInfoRepositoryProvider != null;
    this.itemInfoRepositoryProvider = itemInfoRepositoryProvider;
    assert tagNodeRepositoryProvider != null;
    this.tagNodeRepositoryProvider = tagNodeRepositoryProvider;
    assert searchLocalRepositoryProvider != null;
    this.searchLocalRepositoryProvider = searchLocalRepositoryProvider;
  }

  @Override
  public ItemInfoViewModelFactory get() {
    // Every get call produces a new ItemInfoViewModelFactory. Whether the Application and
    // repositories inside are shared depends on what the providers return.
    return new ItemInfoViewModelFactory(
        applicationProvider.get(),
        itemInfoRepositoryProvider.get(),
        tagNodeRepositoryProvider.get(),
        searchLocalRepositoryProvider.get());
  }

  public static Factory<ItemInfoViewModelFactory> create(
      Provider<Application> applicationProvider,
      Provider<ItemInfoRepository> itemInfoRepositoryProvider,
      Provider<TagNodeRepository> tagNodeRepositoryProvider,
      Provider<SearchLocalRepository> searchLocalRepositoryProvider) {
    return new ItemInfoViewModelFactory_Factory(
        applicationProvider,
        itemInfoRepositoryProvider,
        tagNodeRepositoryProvider,
        searchLocalRepositoryProvider);
  }
}
