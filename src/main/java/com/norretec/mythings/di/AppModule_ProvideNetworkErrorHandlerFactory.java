/*
 * Creates a new NetworkErrorHandler on every get() from the Context its provider returns, calling
 * the instance method AppModule.provideNetworkErrorHandler on the stored module. No handler is
 * shared between requests.
 */
package com.norretec.mythings.di;

import android.content.Context;

import com.norretec.mythings.utils.NetworkErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkErrorHandlerFactory implements Factory<NetworkErrorHandler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Null arguments are caught only when assertions are enabled; otherwise get() throws
   * NullPointerException.
   */
  public AppModule_ProvideNetworkErrorHandlerFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkErrorHandler get() {
    // A null handler from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNetworkErrorHandler(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkErrorHandler> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkErrorHandlerFactory(module, contextProvider);
  }

}
