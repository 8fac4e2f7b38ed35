/*
 * Supplies ProductDetailViewModelFactory objects as a Dagger Factory, building a new one on every
 * get() from the Application its Provider returns. The static create method wraps the constructor.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModelFactory_Factory
    implements Factory<ProductDetailViewModelFactory> {
  private final Provider<Application> applicationProvider;

  public ProductDetailViewModelFactory_Factory(Provider<Application> applicationProvider) {
    // Checked only when Java assertions are enabled at run time.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProductDetailViewModelFactory get() {
    // The provider is asked on each call, not once at construction.
    return new ProductDetailViewModelFactory(applicationProvider.get());
  }

  public static Factory<ProductDetailViewModelFactory> create(
      Provider<Application> applicationProvider) {
    return new ProductDetailViewModelFactory_Factory(applicationProvider);
  }
}
