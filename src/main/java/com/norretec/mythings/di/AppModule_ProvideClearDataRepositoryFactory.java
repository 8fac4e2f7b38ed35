/*
 * Builds a ClearDataRepository on each get() through the instance method
 * AppModule.provideClearDataRepository, using a DeleteDao and a PreferenceUtils that are both
 * pulled fresh from their providers. The factory therefore needs the AppModule object along with
 * the two providers, and it returns a new repository per call.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideClearDataRepositoryFactory implements Factory<ClearDataRepository> {
  private final AppModule module;

  private final Provider<DeleteDao> deleteDaoProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled; otherwise a null surfaces
   * as NullPointerException in get().
   */
  public AppModule_ProvideClearDataRepositoryFactory(AppModule module, Provider<DeleteDao> deleteDaoProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert module != null;
    this.module = module;
    assert deleteDaoProvider != null;
    this.deleteDaoProvider = deleteDaoProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public ClearDataRepository get() {
    // deleteDaoProvider is resolved before preferenceUtilsProvider, following argument order.
    return Preconditions.checkNotNull(
        module.provideClearDataRepository(deleteDaoProvider.get(), preferenceUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearDataRepository> create(AppModule module, Provider<DeleteDao> deleteDaoProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new AppModule_ProvideClearDataRepositoryFactory(module, deleteDaoProvider, preferenceUtilsProvider);
  }

}
