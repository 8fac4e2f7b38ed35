/*
 * Builds TagViewModelFactory objects on demand from three javax.inject Providers, one per
 * repository. The providers are kept from construction or from the static create helper. Each
 * get() call asks every provider for its current instance and then calls the package-private
 * TagViewModelFactory constructor.
 */
package com.norretec.mythings.features.addtag.viewmodel.factory;

import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link TagViewModelFactory}.
 */
public final class TagViewModelFactory_Factory implements Factory<TagViewModelFactory> {
  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<TagNodeRepository> tagNodeRepositoryProvider;

  private final Provider<NodeLocalRepository> nodeLocalRepositoryProvider;

  public TagViewModelFactory_Factory(
      Provider<TagRepository> tagRepositoryProvider,
      Provider<TagNodeRepository> tagNodeRepositoryProvider,
      Provider<NodeLocalRepository> nodeLocalRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException in get().
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert tagNodeRepositoryProvider != null;
    this.tagNodeRepositoryProvider = tagNodeRepositoryProvider;
    assert nodeLocalRepositoryProvider != null;
    this.nodeLocalRepositoryProvider = nodeLocalRepositoryProvider;
  }

  /**
   * Returns a new TagViewModelFactory per call; whether the repositories are shared depends on
   * what the providers return.
   */
  @Override
  public TagViewModelFactory get() {
    return new TagViewModelFactory(
        tagRepositoryProvider.get(),
        tagNodeRepositoryProvider.get(),
        nodeLocalRepositoryProvider.get());
  }

  public static Factory<TagViewModelFactory> create(
      Provider<TagRepository> tagRepositoryProvider,
      Provider<TagNodeRepository> tagNodeRepositoryProvider,
      Provider<NodeLocalRepository> nodeLocalRepositoryProvider) {
    return new TagViewModelFactory_Factory(
        tagRepositoryProvider, tagNodeRepositoryProvider, nodeLocalRepositoryProvider);
  }
}
