/*
 * Pairs a node-repository Provider with a preference Provider. On each get it asks both for a
 * value and builds a new NodeViewModelFactory from them, and the static create method just calls
 * the constructor. What the providers return decides whether the repository and preferences are
 * shared between factories.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeViewModelFactory_Factory implements Factory<NodeViewModelFactory> {
  private final Provider<NodeLocalRepository> localRepositoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public NodeViewModelFactory_Factory(
      Provider<NodeLocalRepository> localRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider is not always
    // rejected here.
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public NodeViewModelFactory get() {
    // Argument order must match NodeViewModelFactory's constructor: repository first, preferences
    // second.
    return new NodeViewModelFactory(localRepositoryProvider.get(), preferenceUtilsProvider.get());
  }

  public static Factory<NodeViewModelFactory> create(
      Provider<NodeLocalRepository> localRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new NodeViewModelFactory_Factory(localRepositoryProvider, preferenceUtilsProvider);
  }
}
