/*
 * Connects the injection graph to CloudLogModule.provideCloudLogRepository, holding the module and
 * a NorretecApi provider fixed from construction.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.CloudLogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() asks the NorretecApi provider again and returns a new CloudLogRepository built by the
 * module.
 */
@SuppressWarnings("all")
public final class CloudLogModule_ProvideCloudLogRepositoryFactory implements Factory<CloudLogRepository> {
  private final CloudLogModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  /**
   * Both arguments must be non-null. The asserts check this only when the JVM runs with assertions
   * enabled; otherwise a null fails on the first get().
   */
  public CloudLogModule_ProvideCloudLogRepositoryFactory(CloudLogModule module,
      Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public CloudLogRepository get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideCloudLogRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudLogRepository> create(CloudLogModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new CloudLogModule_ProvideCloudLogRepositoryFactory(module, norretecApiProvider);
  }
}
