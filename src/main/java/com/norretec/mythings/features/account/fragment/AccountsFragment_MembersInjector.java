/*
 * Fills the dependency fields of an AccountsFragment from seven javax.inject providers, one per
 * field. A caller gets the injector through create, which only forwards to the constructor. It
 * then calls injectMembers with a fragment that already exists. Each field is assigned by asking
 * its provider for a value at that moment, so the providers decide whether a shared or a fresh
 * instance is handed out. The injector holds nothing but the providers, so one instance can serve
 * many fragments.
 */
package com.norretec.mythings.features.account.fragment;

import com.norretec.mythings.features.account.viewmodel.factory.AccountFactory;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<AccountFactory> accountFactoryProvider;

  private final Provider<ClearDataRepository> clearDataRepoProvider;

  private final Provider<FirebaseAnalyticsEventHandler> analyticsEventHandlerProvider;

  private final Provider<NorretecApi> norretecApiProvider;

  public AccountsFragment_MembersInjector(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<AccountFactory> accountFactoryProvider,
      Provider<ClearDataRepository> clearDataRepoProvider,
      Provider<FirebaseAnalyticsEventHandler> analyticsEventHandlerProvider,
      Provider<NorretecApi> norretecApiProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off a null provider is
    // stored, and the failure comes later as a NullPointerException on get inside injectMembers.
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert userRemoteRepositoryProvider != null;
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert accountFactoryProvider != null;
    this.accountFactoryProvider = accountFactoryProvider;
    assert clearDataRepoProvider != null;
    this.clearDataRepoProvider = clearDataRepoProvider;
    assert analyticsEventHandlerProvider != null;
    this.analyticsEventHandlerProvider = analyticsEventHandlerProvider;
    assert norretecApiProvider != null;
    this.norretecApiProvider = norretecApiProvider;
  }

  /**
   * Takes the same parameter order as the constructor; each Provider has a distinct type argument,
   * so passing two of them in swapped positions does not type-check.
   */
  public static MembersInjector<AccountsFragment> create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<AccountFactory> accountFactoryProvider,
      Provider<ClearDataRepository> clearDataRepoProvider,
      Provider<FirebaseAnalyticsEventHandler> analyticsEventHandlerProvider,
      Provider<NorretecApi> norretecApiProvider) {
    return new AccountsFragment_MembersInjector(
        userLocalRepositoryProvider,
        userRemoteRepositoryProvider,
        preferenceUtilsProvider,
        accountFactoryProvider,
        clearDataRepoProvider,
        analyticsEventHandlerProvider,
        norretecApiProvider);
  }

  @Override
  public void injectMembers(AccountsFragment instance) {
    // A null fragment is rejected before any provider is asked, so no provider is invoked for a
    // bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, which needs them to be non-private and visible from this
    // package; the seven get calls run in exactly this order.
    instance.userLocalRepository = userLocalRepositoryProvider.get();
    instance.userRemoteRepository = userRemoteRepositoryProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.accountFactory = accountFactoryProvider.get();
    instance.clearDataRepo = clearDataRepoProvider.get();
    instance.analyticsEventHandler = analyticsEventHandlerProvider.get();
    instance.norretecApi = norretecApiProvider.get();
  }
}
