/*
 * Dagger factory that builds a new DefaultIconViewModelFactory on every get(), passing it the
 * Application the injected provider yields at that moment.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIconViewModelFactory_Factory implements Factory<DefaultIconViewModelFactory> {
  private final Provider<Application> applicationProvider;

  public DefaultIconViewModelFactory_Factory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultIconViewModelFactory get() {
    // The provider is queried on each call rather than once in the constructor, so the Application
    // is resolved lazily.
    return new DefaultIconViewModelFactory(applicationProvider.get());
  }

  public static Factory<DefaultIconViewModelFactory> create(Provider<Application> applicationProvider) {
    return new DefaultIconViewModelFactory_Factory(applicationProvider);
  }
}
