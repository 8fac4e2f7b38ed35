/*
 * Fills the injected libraryViewModelFactory field of LibraryDetailFragment from a Provider. The
 * create method wraps the provider, and injectMembers assigns the field, throwing on a null
 * instance.
 */
package com.norretec.mythings.features.additem.fragments;

import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryDetailFragment_MembersInjector
    implements MembersInjector<LibraryDetailFragment> {
  private final Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider;

  public LibraryDetailFragment_MembersInjector(
      Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider) {
    // The assert runs only when assertions are enabled.
    assert libraryViewModelFactoryProvider != null;
    this.libraryViewModelFactoryProvider = libraryViewModelFactoryProvider;
  }

  public static MembersInjector<LibraryDetailFragment> create(
      Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider) {
    return new LibraryDetailFragment_MembersInjector(libraryViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LibraryDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection; whether it returns a new factory each time depends on how
    // the provider is bound.
    instance.libraryViewModelFactory = libraryViewModelFactoryProvider.get();
  }
}
