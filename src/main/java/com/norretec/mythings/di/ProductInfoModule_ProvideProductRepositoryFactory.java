/*
 * Builds ProductInfoRepository through the static ProductInfoModule.provideProductRepository, so
 * it stores only the DAO and executor providers.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.respository.local.ProductInfoRepository;
import com.norretec.mythings.utils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductInfoModule_ProvideProductRepositoryFactory
    implements Factory<ProductInfoRepository> {
  private final Provider<ProductInfoDao> productInfoDaoProvider;

  /**
   * The same AppExecutors binding also feeds LendingInfoModule; whether both repositories share
   * one executor set depends on that binding's scope.
   */
  private final Provider<AppExecutors> executorProvider;

  public ProductInfoModule_ProvideProductRepositoryFactory(
      Provider<ProductInfoDao> productInfoDaoProvider, Provider<AppExecutors> executorProvider) {
    assert productInfoDaoProvider != null;
    this.productInfoDaoProvider = productInfoDaoProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public ProductInfoRepository get() {
    // Resolves the DAO, then the executors, builds a new repository and rejects a null one with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        ProductInfoModule.provideProductRepository(
            productInfoDaoProvider.get(), executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has no module parameter because the binding is static.
   */
  public static Factory<ProductInfoRepository> create(
      Provider<ProductInfoDao> productInfoDaoProvider, Provider<AppExecutors> executorProvider) {
    return new ProductInfoModule_ProvideProductRepositoryFactory(
        productInfoDaoProvider, executorProvider);
  }
}
