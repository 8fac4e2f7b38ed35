/*
 * Wraps two Providers, one for the application and one for the photo repository. On each get it
 * builds a new ImagePreviewViewModelFactory from one value drawn from each provider. The static
 * create method returns the same wrapper as the public constructor.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.app.Application;

import com.norretec.mythings.respository.local.PhotoLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePreviewViewModelFactory_Factory
    implements Factory<ImagePreviewViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<PhotoLocalRepository> photoLocalRepositoryProvider;

  public ImagePreviewViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<PhotoLocalRepository> photoLocalRepositoryProvider) {
    // These null checks are Java asserts, so they only run when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert photoLocalRepositoryProvider != null;
    this.photoLocalRepositoryProvider = photoLocalRepositoryProvider;
  }

  @Override
  public ImagePreviewViewModelFactory get() {
    // Each get calls both providers again, so two calls give two distinct factory objects.
    return new ImagePreviewViewModelFactory(
        applicationProvider.get(), photoLocalRepositoryProvider.get());
  }

  public static Factory<ImagePreviewViewModelFactory> create(
      Provider<Application> applicationProvider,
      Provider<PhotoLocalRepository> photoLocalRepositoryProvider) {
    return new ImagePreviewViewModelFactory_Factory(applicationProvider, photoLocalRepositoryProvider);
  }
}
