/*
 * Supplies ItemGridImageViewModelFactory objects, each built from one value of the application
 * provider per get call. The static create method is a shorthand for the constructor.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemGridImageViewModelFactory_Factory
    implements Factory<ItemGridImageViewModelFactory> {
  private final Provider<Application> applicationProvider;

  public ItemGridImageViewModelFactory_Factory(Provider<Application> applicationProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException in get.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ItemGridImageViewModelFactory get() {
    return new ItemGridImageViewModelFactory(applicationProvider.get());
  }

  public static Factory<ItemGridImageViewModelFactory> create(
      Provider<Application> applicationProvider) {
    return new ItemGridImageViewModelFactory_Factory(applicationProvider);
  }
}
