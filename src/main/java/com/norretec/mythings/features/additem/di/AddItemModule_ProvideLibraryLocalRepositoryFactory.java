/*
 * Dagger factory for LibraryLocalRepository: each get call asks AddItemModule for a new instance
 * and rejects a null result with a NullPointerException.
 */
package com.norretec.mythings.features.additem.di;

import com.norretec.mythings.respository.local.LibraryLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddItemModule_ProvideLibraryLocalRepositoryFactory
    implements Factory<LibraryLocalRepository> {
  private final AddItemModule module;

  public AddItemModule_ProvideLibraryLocalRepositoryFactory(AddItemModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public LibraryLocalRepository get() {
    return Preconditions.checkNotNull(
        module.provideLibraryLocalRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LibraryLocalRepository> create(AddItemModule module) {
    return new AddItemModule_ProvideLibraryLocalRepositoryFactory(module);
  }
}
