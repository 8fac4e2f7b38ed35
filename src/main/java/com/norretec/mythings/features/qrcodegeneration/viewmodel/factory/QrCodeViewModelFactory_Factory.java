/*
 * Supplies QrCodeViewModelFactory instances to Dagger's object graph by holding one Provider per
 * repository and asking each for its value only when get is called. The static create method and
 * the constructor both produce the same factory. Each get call then builds a separate
 * QrCodeViewModelFactory, so whether the repositories are shared depends on how the providers are
 * scoped.
 */
package com.norretec.mythings.features.qrcodegeneration.viewmodel.factory;

import com.norretec.mythings.respository.remote.JobIdPoolingRepository;
import com.norretec.mythings.respository.remote.PostQrCodeRepository;
import com.norretec.mythings.respository.remote.QrCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeViewModelFactory_Factory implements Factory<QrCodeViewModelFactory> {
  private final Provider<QrCodeRepository> qrCodeRepositoryProvider;

  private final Provider<JobIdPoolingRepository> jobIdPoolingRepositoryProvider;

  private final Provider<PostQrCodeRepository> postQrCodeRepositoryProvider;

  public QrCodeViewModelFactory_Factory(
      Provider<QrCodeRepository> qrCodeRepositoryProvider,
      Provider<JobIdPoolingRepository> jobIdPoolingRepositoryProvider,
      Provider<PostQrCodeRepository> postQrCodeRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored as it is.
    assert qrCodeRepositoryProvider != null;
    this.qrCodeRepositoryProvider = qrCodeRepositoryProvider;
    assert jobIdPoolingRepositoryProvider != null;
    this.jobIdPoolingRepositoryProvider = jobIdPoolingRepositoryProvider;
    assert postQrCodeRepositoryProvider != null;
    this.postQrCodeRepositoryProvider = postQrCodeRepositoryProvider;
  }

  @Override
  public QrCodeViewModelFactory get() {
    // The providers are queried in constructor-argument order, starting with the QR code
    // repository. Their results go straight into a new factory, and nothing is cached between
    // calls.
    return new QrCodeViewModelFactory(
        qrCodeRepositoryProvider.get(),
        jobIdPoolingRepositoryProvider.get(),
        postQrCodeRepositoryProvider.get());
  }

  public static Factory<QrCodeViewModelFactory> create(
      Provider<QrCodeRepository> qrCodeRepositoryProvider,
      Provider<JobIdPoolingRepository> jobIdPoolingRepositoryProvider,
      Provider<PostQrCodeRepository> postQrCodeRepositoryProvider) {
    return new QrCodeViewModelFactory_Factory(
        qrCodeRepositoryProvider, jobIdPoolingRepositoryProvider, postQrCodeRepositoryProvider);
  }
}
