/*
 * Implements Dagger's Factory to build a SettingsModelFactory from three Providers. get asks each
 * Provider for a value on every call, so each call returns a new SettingsModelFactory holding
 * whatever instances the Providers supply. The static create method only wraps the constructor.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewmodel.factory;

import android.app.Application;

import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModelFactory_Factory implements Factory<SettingsModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  public SettingsModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null Provider surfaces
    // later as a NullPointerException in get.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert userRemoteRepositoryProvider != null;
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
  }

  @Override
  public SettingsModelFactory get() {
    return new SettingsModelFactory(applicationProvider.get(), preferenceUtilsProvider.get(), userRemoteRepositoryProvider.get());
  }

  public static Factory<SettingsModelFactory> create(
      Provider<Application> applicationProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider) {
    return new SettingsModelFactory_Factory(applicationProvider, preferenceUtilsProvider, userRemoteRepositoryProvider);
  }
}
