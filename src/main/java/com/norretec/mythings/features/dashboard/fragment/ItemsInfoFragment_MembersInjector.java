/*
 * Supplies the fragment's view model factory: the injector keeps a Provider and, on each
 * injectMembers call, writes provider.get() into the fragment's package-private field. A null
 * fragment raises NullPointerException, while the assert on a null provider only fires when Java
 * assertions are enabled.
 */
package com.norretec.mythings.features.dashboard.fragment;

import com.norretec.mythings.features.dashboard.viewmodel.factory.ItemInfoViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemsInfoFragment_MembersInjector
    implements MembersInjector<ItemsInfoFragment> {
  private final Provider<ItemInfoViewModelFactory> itemInfoViewModelFactoryProvider;

  public ItemsInfoFragment_MembersInjector(
      Provider<ItemInfoViewModelFactory> itemInfoViewModelFactoryProvider) {
    assert itemInfoViewModelFactoryProvider != null;
    this.itemInfoViewModelFactoryProvider = itemInfoViewModelFactoryProvider;
  }

  public static MembersInjector<ItemsInfoFragment> create(
      Provider<ItemInfoViewModelFactory> itemInfoViewModelFactoryProvider) {
    return new ItemsInfoFragment_MembersInjector(itemInfoViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ItemsInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one factory depends on how the
    // provider is scoped.
    instance.itemInfoViewModelFactory = itemInfoViewModelFactoryProvider.get();
  }
}
