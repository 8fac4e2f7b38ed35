/*
 * Supplies AppExecutors by calling the static AppModule.getExecutor on each get(), so each call
 * yields a new instance, while create() returns one shared, stateless factory.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.utils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetExecutorFactory implements Factory<AppExecutors> {
  @Override
  public AppExecutors get() {
    return Preconditions.checkNotNull(
        AppModule.getExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final AppModule_GetExecutorFactory INSTANCE = new AppModule_GetExecutorFactory();

  public static Factory<AppExecutors> create() {
    return INSTANCE;
  }
}
