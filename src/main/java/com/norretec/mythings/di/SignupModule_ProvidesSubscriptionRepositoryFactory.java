/*
 * Bridges SignupModule's providesSubscriptionRepository to the Provider interface, so the graph
 * can obtain a SubscriptionRepository through get().
 */
package com.norretec.mythings.di;

import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.remote.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SubscriptionRepository. Nothing is cached, so every get() fetches a NorretecApi and
 * builds a new repository.
 */
public final class SignupModule_ProvidesSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final SignupModule module;

  private final Provider<NorretecApi> norretecApiProvider;

  public SignupModule_ProvidesSubscriptionRepositoryFactory(SignupModule module,
      Provider<NorretecApi> norretecApiProvider) {
    // Assertions check only when enabled. Without them, null arguments are kept and fail once
    // get() is called.
    assert module != null;
    this.module = module;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Resolves the NorretecApi first, then hands it to the module. A null repository triggers
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesSubscriptionRepository(norretecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same arguments.
   */
  public static Factory<SubscriptionRepository> create(SignupModule module,
      Provider<NorretecApi> norretecApiProvider) {
    return new SignupModule_ProvidesSubscriptionRepositoryFactory(module, norretecApiProvider);
  }
}
