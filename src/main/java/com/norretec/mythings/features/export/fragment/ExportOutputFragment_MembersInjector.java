/*
 * Fills an ExportOutputFragment's two injected fields from providers given at construction. create
 * only wraps the constructor. injectMembers calls get on each provider every time it runs, so
 * whether the fragment receives a shared or a new instance depends on how each provider is bound.
 */
package com.norretec.mythings.features.export.fragment;

import com.norretec.mythings.features.export.viewmodel.factory.ExportViewModelFactory;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportOutputFragment_MembersInjector
    implements MembersInjector<ExportOutputFragment> {
  private final Provider<ExportViewModelFactory> exportViewModelFactoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilProvider;

  public ExportOutputFragment_MembersInjector(
      Provider<ExportViewModelFactory> exportViewModelFactoryProvider,
      Provider<PreferenceUtils> preferenceUtilProvider) {
    // These asserts only run when the JVM has assertions enabled, so a null provider can otherwise
    // get through here and surface later as a NullPointerException inside injectMembers.
    assert exportViewModelFactoryProvider != null;
    this.exportViewModelFactoryProvider = exportViewModelFactoryProvider;
    assert preferenceUtilProvider != null;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  public static MembersInjector<ExportOutputFragment> create(
      Provider<ExportViewModelFactory> exportViewModelFactoryProvider,
      Provider<PreferenceUtils> preferenceUtilProvider) {
    return new ExportOutputFragment_MembersInjector(
        exportViewModelFactoryProvider, preferenceUtilProvider);
  }

  @Override
  public void injectMembers(ExportOutputFragment instance) {
    // Rejects null before touching either provider, so a null instance fails without any get call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.exportViewModelFactory = exportViewModelFactoryProvider.get();
    instance.preferenceUtil = preferenceUtilProvider.get();
  }
}
