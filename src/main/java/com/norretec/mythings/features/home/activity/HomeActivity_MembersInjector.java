/*
 * Fills HomeActivity's injected fields from seven Dagger providers. injectMembers first runs the
 * BaseActivity steps for the preference, user repository, clear-data repository and analytics
 * handler. It then sets HomeActivity's own fields, several of which hold the same types as those
 * base fields. Each field assignment calls get on its provider again, so a base field and a
 * subclass field share one object only if the provider returns the same instance every time. The
 * constructor and create only store providers; nothing is resolved until injectMembers runs.
 */
package com.norretec.mythings.features.home.activity;

import android.support.v4.app.Fragment;

import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.base.BaseActivity_MembersInjector;
import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * One provider serves two fields, the base class preference and HomeActivity.preference, as its
   * joined name shows.
   */
  private final Provider<PreferenceUtils> basePreferenceAndPreferenceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ClearDataRepository> clearDataRepoAndClearDataRepositoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

  private final Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

  public HomeActivity_MembersInjector(
      Provider<PreferenceUtils> basePreferenceAndPreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepoAndClearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler>
          analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider) {
    // The asserts reject null providers only when assertions are enabled at run time. With them
    // off, the nulls are stored and fail in injectMembers.
    assert basePreferenceAndPreferenceProvider != null;
    this.basePreferenceAndPreferenceProvider = basePreferenceAndPreferenceProvider;
    assert userLocalRepositoryProvider != null;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    assert clearDataRepoAndClearDataRepositoryProvider != null;
    this.clearDataRepoAndClearDataRepositoryProvider = clearDataRepoAndClearDataRepositoryProvider;
    assert analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider != null;
    this.analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider =
        analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider;
    assert fragmentDispatchingAndroidInjectorProvider != null;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    assert searchViewModelFactoryProvider != null;
    this.searchViewModelFactoryProvider = searchViewModelFactoryProvider;
    assert nodeViewModelFactoryProvider != null;
    this.nodeViewModelFactoryProvider = nodeViewModelFactoryProvider;
  }

  /**
   * The static form of the constructor. Its parameter order is the same and must stay in step with
   * it.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<PreferenceUtils> basePreferenceAndPreferenceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ClearDataRepository> clearDataRepoAndClearDataRepositoryProvider,
      Provider<FirebaseAnalyticsEventHandler>
          analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(basePreferenceAndPreferenceProvider, userLocalRepositoryProvider, clearDataRepoAndClearDataRepositoryProvider, analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider, fragmentDispatchingAndroidInjectorProvider, searchViewModelFactoryProvider, nodeViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null instance is rejected up front, since every later line writes into it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set first, then subclass fields. Each step calls its provider on its
    // own, so the order matters only if a provider's result depends on how many times it is
    // called.
    BaseActivity_MembersInjector.injectBasePreference(
        instance, basePreferenceAndPreferenceProvider);
    BaseActivity_MembersInjector.injectUserLocalRepository(
        instance, userLocalRepositoryProvider);
    BaseActivity_MembersInjector.injectClearDataRepository(
        instance, clearDataRepoAndClearDataRepositoryProvider);
    BaseActivity_MembersInjector.injectFirebaseAnalyticsEventHandler(
        instance, analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider);
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjectorProvider.get();
    instance.searchViewModelFactory = searchViewModelFactoryProvider.get();
    // The user repository, preference, analytics handler and clear-data repository are fetched a
    // second time here for HomeActivity's own fields.
    instance.userLocalRepository = userLocalRepositoryProvider.get();
    instance.preference = basePreferenceAndPreferenceProvider.get();
    instance.nodeViewModelFactory = nodeViewModelFactoryProvider.get();
    instance.analyticsEventHandler = analyticsEventHandlerAndFirebaseAnalyticsEventHandlerProvider.get();
    instance.clearDataRepo = clearDataRepoAndClearDataRepositoryProvider.get();
  }
}
