/*
 * Supplies the Context binding by handing the Application from its provider to
 * AppModule.provideContext, which returns that same object. The null check turns a missing
 * Application into a NullPointerException rather than a null Context.
 */
package com.norretec.mythings.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // There is no copy or wrapper: the Context returned is the Application instance itself.
    return Preconditions.checkNotNull(
        AppModule.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }

}
