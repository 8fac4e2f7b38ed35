/*
 * Supplies AddItemFolderViewModelFactory objects through Dagger's Factory interface by holding one
 * Provider per constructor argument. Each get call pulls one value from every provider and builds
 * a new factory from them, so those providers decide whether the values are fresh or reused. The
 * static create method does the same work as the public constructor.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.app.Application;

import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddItemFolderViewModelFactory_Factory implements Factory<AddItemFolderViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  public AddItemFolderViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    // These null checks are Java asserts and only run when assertions are enabled; otherwise a
    // null provider is stored and fails later with a NullPointerException inside get.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  @Override
  public AddItemFolderViewModelFactory get() {
    // Provider values are passed in the constructor's parameter order: application, then
    // preferences, then analytics.
    return new AddItemFolderViewModelFactory(
        applicationProvider.get(),
        preferenceUtilsProvider.get(),
        firebaseAnalyticsEventHandlerProvider.get());
  }

  public static Factory<AddItemFolderViewModelFactory> create(
      Provider<Application> applicationProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    return new AddItemFolderViewModelFactory_Factory(
        applicationProvider, preferenceUtilsProvider, firebaseAnalyticsEventHandlerProvider);
  }
}
