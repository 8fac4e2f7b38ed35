/*
 * Adapts ExportModule.provideExportRepository to the Factory interface. The component hands it the
 * module instance and a NorretecApi provider, and get() calls the module method with a newly
 * resolved API.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.ExportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the provider for a NorretecApi and builds a new ExportRepository. Nothing is
 * cached.
 */
public final class ExportModule_ProvideExportRepositoryFactory implements Factory<ExportRepository> {
  private final ExportModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public ExportModule_ProvideExportRepositoryFactory(
      ExportModule module, Provider<NorretecApi> norretecApiProvider) {
    // These asserts run only with -ea; without it a null module or provider is stored and fails
    // later with a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public ExportRepository get() {
    // A null from the @Provides method throws a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideExportRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExportRepository> create(
      ExportModule module, Provider<NorretecApi> norretecApiProvider) {
    return new ExportModule_ProvideExportRepositoryFactory(module, norretecApiProvider);
  }
}
