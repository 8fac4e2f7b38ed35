/*
 * Wraps a product-info repository Provider and builds a new ProductInfoModelFactory from it on
 * every get call. The static create method returns the same object as the constructor.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import com.norretec.mythings.respository.local.ProductInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductInfoModelFactory_Factory implements Factory<ProductInfoModelFactory> {
  private final Provider<ProductInfoRepository> localRepositoryProvider;

  public ProductInfoModelFactory_Factory(
      Provider<ProductInfoRepository> localRepositoryProvider) {
    // This null check runs only when Java assertions are enabled; otherwise a null provider fails
    // in get.
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ProductInfoModelFactory get() {
    return new ProductInfoModelFactory(localRepositoryProvider.get());
  }

  public static Factory<ProductInfoModelFactory> create(
      Provider<ProductInfoRepository> localRepositoryProvider) {
    return new ProductInfoModelFactory_Factory(localRepositoryProvider);
  }
}
