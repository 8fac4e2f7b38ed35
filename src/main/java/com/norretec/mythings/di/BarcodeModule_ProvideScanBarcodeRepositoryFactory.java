/*
 * Supplies ScanBarCodeRepository to the graph. Each get() takes a NorretecApi from its provider,
 * passes it to BarcodeModule.provideScanBarcodeRepository and returns the new repository, storing
 * nothing between calls.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.ScanBarCodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BarcodeModule_ProvideScanBarcodeRepositoryFactory implements Factory<ScanBarCodeRepository> {
  private final BarcodeModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  /**
   * The module and provider must be non-null, but the asserts check this only with assertions
   * enabled.
   */
  public BarcodeModule_ProvideScanBarcodeRepositoryFactory(BarcodeModule module,
      Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public ScanBarCodeRepository get() {
    // Since provideScanBarcodeRepository returns a fresh object built with new, two get() calls
    // yield two distinct repositories.
    return Preconditions.checkNotNull(
        module.provideScanBarcodeRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanBarCodeRepository> create(BarcodeModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new BarcodeModule_ProvideScanBarcodeRepositoryFactory(module, norretecApiProvider);
  }
}
