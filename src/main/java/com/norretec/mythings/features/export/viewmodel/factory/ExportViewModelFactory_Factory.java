/*
 * A Dagger Factory that builds an ExportViewModelFactory by pulling one value from each of four
 * providers every time get is called. The constructor only stores the providers and resolves
 * nothing until get. A provider that returns new objects therefore gives each new factory its own
 * dependencies, while a scoped one shares them.
 */
package com.norretec.mythings.features.export.viewmodel.factory;

import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.ExportRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportViewModelFactory_Factory implements Factory<ExportViewModelFactory> {
  private final Provider<ExportRepository> exportRepositoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<DropboxRepository> dropboxRepositoryProvider;

  private final Provider<JobIdPoolingRepository> jobIdPoolingRepositoryProvider;

  public ExportViewModelFactory_Factory(
      Provider<ExportRepository> exportRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider,
      Provider<JobIdPoolingRepository> jobIdPoolingRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. With them off, a null provider
    // is stored and shows up as a NullPointerException in get.
    assert exportRepositoryProvider != null;
    this.exportRepositoryProvider = exportRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert dropboxRepositoryProvider != null;
    this.dropboxRepositoryProvider = dropboxRepositoryProvider;
    assert jobIdPoolingRepositoryProvider != null;
    this.jobIdPoolingRepositoryProvider = jobIdPoolingRepositoryProvider;
  }

  @Override
  public ExportViewModelFactory get() {
    // The argument order must match ExportViewModelFactory's constructor: export repository,
    // preferences, Dropbox repository, then job id repository.
    return new ExportViewModelFactory(
        exportRepositoryProvider.get(),
        preferenceUtilsProvider.get(),
        dropboxRepositoryProvider.get(),
        jobIdPoolingRepositoryProvider.get());
  }

  /**
   * A static entry point that does the same as calling the constructor with the four providers.
   */
  public static Factory<ExportViewModelFactory> create(Provider<ExportRepository> exportRepositoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<DropboxRepository> dropboxRepositoryProvider, Provider<JobIdPoolingRepository> jobIdPoolingRepositoryProvider) {
    return new ExportViewModelFactory_Factory(
            exportRepositoryProvider,
            preferenceUtilsProvider,
            dropboxRepositoryProvider,
            jobIdPoolingRepositoryProvider
    );
  }
}
