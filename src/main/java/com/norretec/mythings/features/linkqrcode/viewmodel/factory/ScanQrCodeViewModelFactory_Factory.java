/*
 * Dagger Factory that assembles a ScanQrCodeViewModelFactory from four providers. The constructor
 * stores the providers, get asks each one for a value and calls the injected constructor, and the
 * static create wraps the providers in a new instance. Because get reads every provider on each
 * call, whether callers share repository instances depends on how the providers are scoped, not on
 * this class.
 */
package com.norretec.mythings.features.linkqrcode.viewmodel.factory;

import android.app.Application;

import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.remote.ScanBarCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanQrCodeViewModelFactory_Factory implements Factory<ScanQrCodeViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<NodeLocalRepository> nodeLocalRepositoryProvider;

  private final Provider<TagNodeRepository> tagNodeRepositoryProvider;

  private final Provider<ScanBarCodeRepository> scanBarCodeRepositoryProvider;

  public ScanQrCodeViewModelFactory_Factory(Provider<Application> applicationProvider,
      Provider<NodeLocalRepository> nodeLocalRepositoryProvider,
      Provider<TagNodeRepository> tagNodeRepositoryProvider,
      Provider<ScanBarCodeRepository> scanBarCodeRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and only fails when get calls it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert nodeLocalRepositoryProvider != null;
    this.nodeLocalRepositoryProvider = nodeLocalRepositoryProvider;
    assert tagNodeRepositoryProvider != null;
    this.tagNodeRepositoryProvider = tagNodeRepositoryProvider;
    assert scanBarCodeRepositoryProvider != null;
    this.scanBarCodeRepositoryProvider = scanBarCodeRepositoryProvider;
  }

  @Override
  public ScanQrCodeViewModelFactory get() {
    // Provider values are passed in the constructor's parameter order: application, node
    // repository, tag repository, scan repository.
    return new ScanQrCodeViewModelFactory(
        applicationProvider.get(),
        nodeLocalRepositoryProvider.get(),
        tagNodeRepositoryProvider.get(),
        scanBarCodeRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor, but returned typed as Factory.
   */
  public static Factory<ScanQrCodeViewModelFactory> create(
      Provider<Application> applicationProvider,
      Provider<NodeLocalRepository> nodeLocalRepositoryProvider,
      Provider<TagNodeRepository> tagNodeRepositoryProvider,
      Provider<ScanBarCodeRepository> scanBarCodeRepositoryProvider) {
    return new ScanQrCodeViewModelFactory_Factory(
        applicationProvider,
        nodeLocalRepositoryProvider,
        tagNodeRepositoryProvider,
        scanBarCodeRepositoryProvider);
  }
}
