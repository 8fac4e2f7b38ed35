/*
 * Bridges the graph to ApplicationCallbackModule.providesFetchUserDetailsHelper. On each get() it
 * pulls a UserRemoteRepository, a UserLocalRepository and a PreferenceUtils from their providers,
 * hands all three to the module and returns the helper it builds. The four references are fixed at
 * construction, and no result is cached, so every get() goes through all three providers again.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.application.FetchUserDetailsHelper;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationCallbackModule_ProvidesFetchUserDetailsHelperFactory implements Factory<FetchUserDetailsHelper> {
  private final ApplicationCallbackModule module;

  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  /**
   * All four arguments must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null surfaces as a NullPointerException on the first get().
   */
  public ApplicationCallbackModule_ProvidesFetchUserDetailsHelperFactory(
      ApplicationCallbackModule module,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert module != null;
    this.module = module;
    assert userRemoteRepositoryProvider != null;
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public FetchUserDetailsHelper get() {
    // The providers are called left to right (remote, local, then preferences) before the module
    // method runs, and a null helper throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesFetchUserDetailsHelper(userRemoteRepositoryProvider.get(), userLocalRepositoryProvider.get(), preferenceUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FetchUserDetailsHelper> create(ApplicationCallbackModule module,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new ApplicationCallbackModule_ProvidesFetchUserDetailsHelperFactory(module, userRemoteRepositoryProvider, userLocalRepositoryProvider, preferenceUtilsProvider);
  }
}
