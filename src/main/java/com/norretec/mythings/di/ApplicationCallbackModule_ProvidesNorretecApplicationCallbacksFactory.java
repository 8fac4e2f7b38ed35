/*
 * Produces NorretecApplicationCallbacks by pulling a FetchUserDetailsHelper and a PreferenceUtils
 * from their providers and handing both to ApplicationCallbackModule on each get(). The providers
 * are asked again on every call and nothing is stored, so repeated calls may yield objects built
 * around different helpers.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.application.FetchUserDetailsHelper;
import com.norretec.mythings.application.NorretecApplicationCallbacks;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationCallbackModule_ProvidesNorretecApplicationCallbacksFactory implements Factory<NorretecApplicationCallbacks> {
  private final ApplicationCallbackModule module;

  private final Provider<FetchUserDetailsHelper> fetchUserDetailsHelperProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  /**
   * Each argument must be non-null. With assertions disabled a null is stored here and only fails
   * at get().
   */
  public ApplicationCallbackModule_ProvidesNorretecApplicationCallbacksFactory(
      ApplicationCallbackModule module,
      Provider<FetchUserDetailsHelper> fetchUserDetailsHelperProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert module != null;
    this.module = module;
    assert fetchUserDetailsHelperProvider != null;
    this.fetchUserDetailsHelperProvider = fetchUserDetailsHelperProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public NorretecApplicationCallbacks get() {
    // The helper is fetched before the preferences, and a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providesNorretecApplicationCallbacks(fetchUserDetailsHelperProvider.get(), preferenceUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NorretecApplicationCallbacks> create(ApplicationCallbackModule module,
      Provider<FetchUserDetailsHelper> fetchUserDetailsHelperProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new ApplicationCallbackModule_ProvidesNorretecApplicationCallbacksFactory(module, fetchUserDetailsHelperProvider, preferenceUtilsProvider);
  }
}
