/*
 * Fills SettingsFragment's two @Inject fields from Dagger providers. The constructor, or create,
 * stores one provider for SettingsModelFactory and one for PreferenceUtils, and injectMembers asks
 * each provider for an instance and assigns it straight to the fragment's package-visible fields.
 * SettingsFragment reaches this through AndroidSupportInjection.inject in onAttach.
 */
package com.norretec.mythings.features.moreoptions.features.settings.fragment;

import com.norretec.mythings.features.moreoptions.features.settings.viewmodel.factory.SettingsModelFactory;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsModelFactory> settingsModelFactoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsModelFactory> settingsModelFactoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // The asserts run only when Java assertions are enabled; otherwise a null provider fails later
    // with a NullPointerException in injectMembers.
    assert settingsModelFactoryProvider != null;
    this.settingsModelFactoryProvider = settingsModelFactoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsModelFactory> settingsModelFactoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new SettingsFragment_MembersInjector(
        settingsModelFactoryProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether each fragment gets a shared or a new instance
    // depends on the provider's binding scope.
    instance.settingsModelFactory = settingsModelFactoryProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
