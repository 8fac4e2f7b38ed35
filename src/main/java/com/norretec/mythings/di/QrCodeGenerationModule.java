/*
 * Binds three API-backed repositories: QR code, job-id polling and QR code posting. Each is
 * constructed anew from the NorretecApi binding on every injection.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.PostQrCodeRepository;
import com.norretec.mythings.respository.remote.QrCodeRepository;

import dagger.Module;
import dagger.Provides;

@Module
class QrCodeGenerationModule {

  @Provides
  QrCodeRepository provideQrCodeRepository(NorretecApi norretecApi) {
    return new QrCodeRepository(norretecApi);
  }

  /**
   * Built the same way as in ExportModule.providePoolingRepository, but the two bodies are
   * separate, so edits to one do not reach the other.
   */
  @Provides
  JobIdPoolingRepository providePoolingRepository(NorretecApi norretecApi) {
    return new JobIdPoolingRepository(norretecApi);
  }

  @Provides
  PostQrCodeRepository providePostQrCodeRepository(NorretecApi norretecApi) {
    return new PostQrCodeRepository(norretecApi);
  }
}
