/*
 * Adapts QrCodeGenerationModule's providePostQrCodeRepository to the Provider interface, so the
 * graph can request a PostQrCodeRepository by calling get(). The constructor or create() stores
 * the module and the NorretecApi provider, and get() resolves the API and passes it to the module.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.PostQrCodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PostQrCodeRepository from the module. Nothing is cached, so every get() asks the
 * provider for a NorretecApi and builds a new repository.
 */
public final class QrCodeGenerationModule_ProvidePostQrCodeRepositoryFactory implements Factory<PostQrCodeRepository> {
  private final QrCodeGenerationModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public QrCodeGenerationModule_ProvidePostQrCodeRepositoryFactory(QrCodeGenerationModule module,
      Provider<NorretecApi> norretecApiProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null module is
    // stored here and fails later, inside get().
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public PostQrCodeRepository get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePostQrCodeRepository(norretecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostQrCodeRepository> create(QrCodeGenerationModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new QrCodeGenerationModule_ProvidePostQrCodeRepositoryFactory(module, norretecApiProvider);
  }
}
