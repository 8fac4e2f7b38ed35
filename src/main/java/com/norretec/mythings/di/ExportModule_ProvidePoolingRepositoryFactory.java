/*
 * Wraps ExportModule.providePoolingRepository as a Factory so the component can get a
 * JobIdPoolingRepository on demand. The module instance and a NorretecApi provider are passed in
 * at construction.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves NorretecApi again and builds a new JobIdPoolingRepository through
 * ExportModule. No result is kept.
 */
public final class ExportModule_ProvidePoolingRepositoryFactory
    implements Factory<JobIdPoolingRepository> {
  private final ExportModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public ExportModule_ProvidePoolingRepositoryFactory(
      ExportModule module, Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public JobIdPoolingRepository get() {
    // The API provider is asked before the module method runs, so a failure resolving NorretecApi
    // surfaces here. A null repository is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providePoolingRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it adds no checks beyond the
   * constructor's asserts.
   */
  public static Factory<JobIdPoolingRepository> create(
      ExportModule module, Provider<NorretecApi> norretecApiProvider) {
    return new ExportModule_ProvidePoolingRepositoryFactory(module, norretecApiProvider);
  }
}
