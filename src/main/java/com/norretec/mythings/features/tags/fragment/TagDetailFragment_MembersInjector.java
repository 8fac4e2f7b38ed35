/*
 * Fills TagDetailFragment's injected view-model factory field from a Provider. create only wraps
 * the provider. injectMembers rejects a null fragment with a NullPointerException, and otherwise
 * assigns a factory taken from the provider on each call.
 */
package com.norretec.mythings.features.tags.fragment;

import com.norretec.mythings.features.tags.viewmodel.factory.TagDetailViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagDetailFragment_MembersInjector implements MembersInjector<TagDetailFragment> {
  private final Provider<TagDetailViewModelFactory> tagDetailViewModelFactoryProvider;

  public TagDetailFragment_MembersInjector(
      Provider<TagDetailViewModelFactory> tagDetailViewModelFactoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert tagDetailViewModelFactoryProvider != null;
    this.tagDetailViewModelFactoryProvider = tagDetailViewModelFactoryProvider;
  }

  public static MembersInjector<TagDetailFragment> create(
      Provider<TagDetailViewModelFactory> tagDetailViewModelFactoryProvider) {
    return new TagDetailFragment_MembersInjector(tagDetailViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TagDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tagDetailViewModelFactory = tagDetailViewModelFactoryProvider.get();
  }
}
