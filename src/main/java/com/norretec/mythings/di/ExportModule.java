/*
 * Builds the export, Dropbox and job-id polling repositories, each from the NorretecApi binding
 * that the component supplies. None of the three @Provides methods has a scope, so each injection
 * gets a new object.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.DropboxRepository;
import com.norretec.mythings.respository.remote.ExportRepository;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ExportModule {

  @Provides
  ExportRepository provideExportRepository(NorretecApi norretecApi) {
    return new ExportRepository(norretecApi);
  }

  @Provides
  DropboxRepository providesDropboxRepository(NorretecApi norretecApi) {
    return new DropboxRepository(norretecApi);
  }

  /**
   * QrCodeGenerationModule also provides JobIdPoolingRepository with the same body, so a change
   * made here does not carry over there.
   */
  @Provides
  JobIdPoolingRepository providePoolingRepository(NorretecApi norretecApi) {
    return new JobIdPoolingRepository(norretecApi);
  }
}
