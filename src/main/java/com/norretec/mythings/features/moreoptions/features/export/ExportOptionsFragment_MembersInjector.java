/*
 * Dagger members injector that fills the preferenceUtils field of an ExportOptionsFragment from a
 * provider.
 */
package com.norretec.mythings.features.moreoptions.features.export;

import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportOptionsFragment_MembersInjector implements MembersInjector<ExportOptionsFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public ExportOptionsFragment_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<ExportOptionsFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new ExportOptionsFragment_MembersInjector(preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(ExportOptionsFragment instance) {
    // A null fragment fails here with a clear message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is requested from the provider on every injection; whether it is shared depends on
    // the provider's scope.
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
