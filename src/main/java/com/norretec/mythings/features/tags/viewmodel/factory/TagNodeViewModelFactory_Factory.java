/*
 * Dagger Factory that produces a new TagNodeViewModelFactory on each get(), resolving the
 * repository from its provider at that call rather than when this factory is built.
 */
package com.norretec.mythings.features.tags.viewmodel.factory;

import com.norretec.mythings.respository.local.TagNodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagNodeViewModelFactory_Factory
    implements Factory<TagNodeViewModelFactory> {
  private final Provider<TagNodeRepository> localRepositoryProvider;

  public TagNodeViewModelFactory_Factory(
      Provider<TagNodeRepository> localRepositoryProvider) {
    // With assertions disabled a null provider is accepted here and fails only on the first get(),
    // as a NullPointerException.
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public TagNodeViewModelFactory get() {
    return new TagNodeViewModelFactory(localRepositoryProvider.get());
  }

  public static Factory<TagNodeViewModelFactory> create(
      Provider<TagNodeRepository> localRepositoryProvider) {
    return new TagNodeViewModelFactory_Factory(localRepositoryProvider);
  }
}
