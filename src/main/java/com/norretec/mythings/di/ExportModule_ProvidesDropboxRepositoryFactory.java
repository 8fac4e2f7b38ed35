/*
 * Exposes ExportModule.providesDropboxRepository as a Factory. Construction stores the module and
 * a NorretecApi provider, and get() feeds a newly resolved API into the module method.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.DropboxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves NorretecApi and returns a new DropboxRepository. Nothing is cached between
 * calls.
 */
public final class ExportModule_ProvidesDropboxRepositoryFactory
    implements Factory<DropboxRepository> {
  private final ExportModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public ExportModule_ProvidesDropboxRepositoryFactory(
      ExportModule module, Provider<NorretecApi> norretecApiProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are accepted and
    // surface as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public DropboxRepository get() {
    // Whatever the provider returns is passed straight through. Only the module's result is
    // null-checked, not the NorretecApi.
    return Preconditions.checkNotNull(
        module.providesDropboxRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DropboxRepository> create(
      ExportModule module, Provider<NorretecApi> norretecApiProvider) {
    return new ExportModule_ProvidesDropboxRepositoryFactory(module, norretecApiProvider);
  }
}
