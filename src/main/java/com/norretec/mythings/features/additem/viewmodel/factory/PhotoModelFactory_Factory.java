/*
 * Turns a photo-repository Provider into PhotoModelFactory objects, one new factory per get call.
 * Each factory wraps whatever repository the provider returns at that call, and the static create
 * method is a shorthand for the constructor.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import com.norretec.mythings.respository.local.PhotoLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoModelFactory_Factory implements Factory<PhotoModelFactory> {
  private final Provider<PhotoLocalRepository> photoLocalRepositoryProvider;

  public PhotoModelFactory_Factory(Provider<PhotoLocalRepository> photoLocalRepositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert photoLocalRepositoryProvider != null;
    this.photoLocalRepositoryProvider = photoLocalRepositoryProvider;
  }

  @Override
  public PhotoModelFactory get() {
    return new PhotoModelFactory(photoLocalRepositoryProvider.get());
  }

  public static Factory<PhotoModelFactory> create(
      Provider<PhotoLocalRepository> photoLocalRepositoryProvider) {
    return new PhotoModelFactory_Factory(photoLocalRepositoryProvider);
  }
}
