/*
 * Sets the fragment's view-model factory from a Provider. injectMembers calls the provider each
 * time and writes the result into the package-visible field. That access is why the field in the
 * fragment is not private.
 */
package com.norretec.mythings.features.additem.fragments;

import com.norretec.mythings.features.additem.viewmodel.factory.ItemGridImageViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemGridImageFragment_MembersInjector implements MembersInjector<ItemGridImageFragment> {
  private final Provider<ItemGridImageViewModelFactory> itemGridImageViewModelFactoryProvider;

  public ItemGridImageFragment_MembersInjector(
      Provider<ItemGridImageViewModelFactory> itemGridImageViewModelFactoryProvider) {
    // This check runs only when Java assertions are enabled.
    assert itemGridImageViewModelFactoryProvider != null;
    this.itemGridImageViewModelFactoryProvider = itemGridImageViewModelFactoryProvider;
  }

  public static MembersInjector<ItemGridImageFragment> create(
      Provider<ItemGridImageViewModelFactory> itemGridImageViewModelFactoryProvider) {
    return new ItemGridImageFragment_MembersInjector(itemGridImageViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ItemGridImageFragment instance) {
    // A null fragment fails at once instead of on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemGridImageViewModelFactory = itemGridImageViewModelFactoryProvider.get();
  }
}
