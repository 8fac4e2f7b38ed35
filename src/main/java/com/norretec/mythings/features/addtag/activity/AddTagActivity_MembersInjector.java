/*
 * A Dagger members injector that fills AddTagActivity's tagViewModelFactory from a provider. This
 * is the field that onCreate passes to ViewModelProviders.
 */
package com.norretec.mythings.features.addtag.activity;

import com.norretec.mythings.features.addtag.viewmodel.factory.TagViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTagActivity_MembersInjector implements MembersInjector<AddTagActivity> {
  private final Provider<TagViewModelFactory> tagViewModelFactoryProvider;

  public AddTagActivity_MembersInjector(
      Provider<TagViewModelFactory> tagViewModelFactoryProvider) {
    // The null check runs only when assertions are enabled.
    assert tagViewModelFactoryProvider != null;
    this.tagViewModelFactoryProvider = tagViewModelFactoryProvider;
  }

  public static MembersInjector<AddTagActivity> create(
      Provider<TagViewModelFactory> tagViewModelFactoryProvider) {
    return new AddTagActivity_MembersInjector(tagViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddTagActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider again on every injection. The field is package-private, so this class
    // works only from the same package.
    instance.tagViewModelFactory = tagViewModelFactoryProvider.get();
  }
}
