/*
 * Fills LibraryFragment's libraryViewModelFactory field. create wraps a provider in an injector,
 * and each injectMembers call takes a factory from that provider and assigns it directly to the
 * fragment's package-visible field.
 */
package com.norretec.mythings.features.additem.fragments;

import com.norretec.mythings.features.additem.viewmodel.LibraryViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider;

  public LibraryFragment_MembersInjector(
      Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider) {
    assert libraryViewModelFactoryProvider != null;
    this.libraryViewModelFactoryProvider = libraryViewModelFactoryProvider;
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<LibraryViewModelFactory> libraryViewModelFactoryProvider) {
    return new LibraryFragment_MembersInjector(libraryViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.libraryViewModelFactory = libraryViewModelFactoryProvider.get();
  }
}
