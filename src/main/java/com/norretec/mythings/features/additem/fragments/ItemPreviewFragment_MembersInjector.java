/*
 * Supplies ItemPreviewFragment with its view-model factory through Dagger's MembersInjector
 * contract. A Provider is held from construction and queried on each injectMembers call.
 */
package com.norretec.mythings.features.additem.fragments;

import com.norretec.mythings.features.additem.viewmodel.factory.ItemGridImageViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemPreviewFragment_MembersInjector
    implements MembersInjector<ItemPreviewFragment> {
  private final Provider<ItemGridImageViewModelFactory> itemGridImageViewModelFactoryProvider;

  public ItemPreviewFragment_MembersInjector(
      Provider<ItemGridImageViewModelFactory> itemGridImageViewModelFactoryProvider) {
    // This assert only runs when JVM assertions are enabled.
    assert itemGridImageViewModelFactoryProvider != null;
    this.itemGridImageViewModelFactoryProvider = itemGridImageViewModelFactoryProvider;
  }

  public static MembersInjector<ItemPreviewFragment> create(
      Provider<ItemGridImageViewModelFactory> itemGridImageViewModelFactoryProvider) {
    return new ItemPreviewFragment_MembersInjector(itemGridImageViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ItemPreviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether fragments share one factory depends on the
    // provider's binding.
    instance.itemGridImageViewModelFactory = itemGridImageViewModelFactoryProvider.get();
  }
}
