/*
 * Supplies DashBoardViewModelFactory instances from three providers, one per constructor argument.
 * The static create method only wraps the providers, and nothing is fetched until get is called.
 * Each get asks every provider again and builds a new factory object.
 */
package com.norretec.mythings.features.dashboard.viewmodel.factory;

import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardViewModelFactory_Factory implements Factory<DashBoardViewModelFactory> {
  private final Provider<NodeLocalRepository> nodeLocalRepositoryProvider;

  private final Provider<TagRepository> tagLocalRepositoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public DashBoardViewModelFactory_Factory(
      Provider<NodeLocalRepository> nodeLocalRepositoryProvider,
      Provider<TagRepository> tagLocalRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later inside get with a NullPointerException.
    assert nodeLocalRepositoryProvider != null;
    this.nodeLocalRepositoryProvider = nodeLocalRepositoryProvider;
    assert tagLocalRepositoryProvider != null;
    this.tagLocalRepositoryProvider = tagLocalRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public DashBoardViewModelFactory get() {
    // Argument order must match the DashBoardViewModelFactory constructor: node repository, tag
    // repository, preference helper.
    return new DashBoardViewModelFactory(
        nodeLocalRepositoryProvider.get(),
        tagLocalRepositoryProvider.get(),
        preferenceUtilsProvider.get());
  }

  public static Factory<DashBoardViewModelFactory> create(
      Provider<NodeLocalRepository> nodeLocalRepositoryProvider,
      Provider<TagRepository> tagLocalRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new DashBoardViewModelFactory_Factory(
        nodeLocalRepositoryProvider, tagLocalRepositoryProvider, preferenceUtilsProvider);
  }
}
