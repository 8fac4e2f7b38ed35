/*
 * Dagger Factory that builds a new TagDetailViewModelFactory on every get(), pulling one
 * repository from each of three stored providers at that moment rather than at construction.
 * Callers obtain it through the static create method or the public constructor, and the providers
 * decide whether repeated get() calls share repository instances.
 */
package com.norretec.mythings.features.tags.viewmodel.factory;

import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagDetailViewModelFactory_Factory
    implements Factory<TagDetailViewModelFactory> {
  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<TagNodeRepository> tagNodeRepositoryProvider;

  private final Provider<NodeLocalRepository> nodeLocalRepositoryProvider;

  public TagDetailViewModelFactory_Factory(
      Provider<TagRepository> tagRepositoryProvider,
      Provider<TagNodeRepository> tagNodeRepositoryProvider,
      Provider<NodeLocalRepository> nodeLocalRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and the failure shows up later as a NullPointerException inside get().
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert tagNodeRepositoryProvider != null;
    this.tagNodeRepositoryProvider = tagNodeRepositoryProvider;
    assert nodeLocalRepositoryProvider != null;
    this.nodeLocalRepositoryProvider = nodeLocalRepositoryProvider;
  }

  @Override
  public TagDetailViewModelFactory get() {
    // The provider values are passed in the same order as the factory constructor's parameters:
    // tag, tag-node, then node repository.
    return new TagDetailViewModelFactory(
        tagRepositoryProvider.get(),
        tagNodeRepositoryProvider.get(),
        nodeLocalRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as calling the public constructor.
   */
  public static Factory<TagDetailViewModelFactory> create(
      Provider<TagRepository> tagRepositoryProvider,
      Provider<TagNodeRepository> tagNodeRepositoryProvider,
      Provider<NodeLocalRepository> nodeLocalRepositoryProvider) {
    return new TagDetailViewModelFactory_Factory(
        tagRepositoryProvider, tagNodeRepositoryProvider, nodeLocalRepositoryProvider);
  }
}
