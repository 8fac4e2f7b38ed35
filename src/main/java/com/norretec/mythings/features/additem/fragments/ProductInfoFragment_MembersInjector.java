/*
 * Dagger-style member injector for ProductInfoFragment. It holds a provider and, on each
 * injectMembers call, fills the fragment's productDetailViewModelFactory field with a value taken
 * from that provider.
 */
package com.norretec.mythings.features.additem.fragments;

import com.norretec.mythings.features.additem.viewmodel.ProductDetailViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductInfoFragment_MembersInjector
    implements MembersInjector<ProductInfoFragment> {
  private final Provider<ProductDetailViewModelFactory> productDetailViewModelFactoryProvider;

  public ProductInfoFragment_MembersInjector(
      Provider<ProductDetailViewModelFactory> productDetailViewModelFactoryProvider) {
    // The provider is stored once and reused for every injection.
    assert productDetailViewModelFactoryProvider != null;
    this.productDetailViewModelFactoryProvider = productDetailViewModelFactoryProvider;
  }

  public static MembersInjector<ProductInfoFragment> create(
      Provider<ProductDetailViewModelFactory> productDetailViewModelFactoryProvider) {
    return new ProductInfoFragment_MembersInjector(productDetailViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProductInfoFragment instance) {
    // A null fragment fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection; whether each call returns a new factory depends on the
    // provider.
    instance.productDetailViewModelFactory = productDetailViewModelFactoryProvider.get();
  }
}
