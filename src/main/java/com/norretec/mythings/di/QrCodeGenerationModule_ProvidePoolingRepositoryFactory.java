/*
 * Adapts QrCodeGenerationModule.providePoolingRepository to Factory. It keeps the module instance
 * and a NorretecApi provider and calls the module method on each get().
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves NorretecApi and builds a new JobIdPoolingRepository through this module.
 * Nothing is cached.
 */
public final class QrCodeGenerationModule_ProvidePoolingRepositoryFactory
    implements Factory<JobIdPoolingRepository> {
  /**
   * Differs from ExportModule_ProvidePoolingRepositoryFactory only in this module type; both
   * produce JobIdPoolingRepository the same way.
   */
  private final QrCodeGenerationModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public QrCodeGenerationModule_ProvidePoolingRepositoryFactory(
      QrCodeGenerationModule module, Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public JobIdPoolingRepository get() {
    // A null JobIdPoolingRepository throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePoolingRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call creates a new factory, so a caller that needs one shared factory must keep the
   * returned object.
   */
  public static Factory<JobIdPoolingRepository> create(
      QrCodeGenerationModule module, Provider<NorretecApi> norretecApiProvider) {
    return new QrCodeGenerationModule_ProvidePoolingRepositoryFactory(
        module, norretecApiProvider);
  }
}
