/*
 * Wires QrCodeGenerationModule's provideQrCodeRepository into a Provider, so the graph can obtain
 * a QrCodeRepository through get(). The module and the NorretecApi provider are fixed at
 * construction and read on every call.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.QrCodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a QrCodeRepository. No instance is kept, so each get() fetches a NorretecApi and calls
 * the module again.
 */
public final class QrCodeGenerationModule_ProvideQrCodeRepositoryFactory implements Factory<QrCodeRepository> {
  private final QrCodeGenerationModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public QrCodeGenerationModule_ProvideQrCodeRepositoryFactory(QrCodeGenerationModule module,
      Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public QrCodeRepository get() {
    // The API provider is resolved first, so an exception there stops the call before the module
    // runs. A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideQrCodeRepository(norretecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QrCodeRepository> create(QrCodeGenerationModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new QrCodeGenerationModule_ProvideQrCodeRepositoryFactory(module, norretecApiProvider);
  }
}
