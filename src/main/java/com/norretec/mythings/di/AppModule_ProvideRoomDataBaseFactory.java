/*
 * Builds the NorretecDb on each get() by passing the Context from its provider to the static
 * AppModule.provideRoomDataBase. Because that method is static, this factory holds no module
 * instance.
 */
package com.norretec.mythings.di;

import android.content.Context;

import com.norretec.mythings.db.local.NorretecDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppModule_ProvideRoomDataBaseFactory implements Factory<NorretecDb> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideRoomDataBaseFactory(Provider<Context> contextProvider) {
    // Java assert checks run only when assertions are enabled, so otherwise a null provider is
    // stored and fails later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NorretecDb get() {
    return Preconditions.checkNotNull(
        AppModule.provideRoomDataBase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NorretecDb> create(Provider<Context> contextProvider) {
    return new AppModule_ProvideRoomDataBaseFactory(contextProvider);
  }
}
