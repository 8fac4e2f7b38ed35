/*
 * Supplies JobIdPoolingRepository by taking a NorretecApi from its provider and passing it to
 * DropboxModule.providesJobIdPoolingRepository on every get(), storing nothing between calls.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.JobIdPoolingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DropboxModule_ProvidesJobIdPoolingRepositoryFactory implements Factory<JobIdPoolingRepository> {
  private final DropboxModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  /**
   * The module parameter's type is package-private, so only code inside com.norretec.mythings.di
   * can create a DropboxModule to pass here.
   */
  public DropboxModule_ProvidesJobIdPoolingRepositoryFactory(DropboxModule module,
      Provider<NorretecApi> norretecApiProvider) {
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public JobIdPoolingRepository get() {
    // A null repository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesJobIdPoolingRepository(norretecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobIdPoolingRepository> create(DropboxModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new DropboxModule_ProvidesJobIdPoolingRepositoryFactory(module, norretecApiProvider);
  }
}
