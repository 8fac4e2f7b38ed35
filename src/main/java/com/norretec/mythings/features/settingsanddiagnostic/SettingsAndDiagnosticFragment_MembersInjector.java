/*
 * Sets the fragment's injected preferenceUtils field from a provider. It writes the field
 * directly, so the field must stay visible to this package. create is the static way to build it
 * from a provider, and injectMembers does the assignment each time it is called.
 */
package com.norretec.mythings.features.settingsanddiagnostic;

import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAndDiagnosticFragment_MembersInjector
    implements MembersInjector<SettingsAndDiagnosticFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public SettingsAndDiagnosticFragment_MembersInjector(
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<SettingsAndDiagnosticFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new SettingsAndDiagnosticFragment_MembersInjector(preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(SettingsAndDiagnosticFragment instance) {
    // A null instance is rejected with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on each injection, so every call assigns whatever the provider returns
    // then.
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
