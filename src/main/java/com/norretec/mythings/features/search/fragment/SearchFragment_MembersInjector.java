/*
 * Fills the three injected fields of a SearchFragment from the providers handed to its constructor
 * or to create, so the fragment gets its view model factory, preference helper and analytics
 * handler without building them itself. The injector holds only providers, and each injectMembers
 * call asks each of them for a fresh value.
 */
package com.norretec.mythings.features.search.fragment;

import com.norretec.mythings.features.search.viewmodel.factory.SearchViewModelFactory;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later with a NullPointerException inside injectMembers.
    assert searchViewModelFactoryProvider != null;
    this.searchViewModelFactoryProvider = searchViewModelFactoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    return new SearchFragment_MembersInjector(
        searchViewModelFactoryProvider, preferenceUtilsProvider, firebaseAnalyticsEventHandlerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two fragments share one instance depends on
    // the provider's scope, not on this class.
    instance.searchViewModelFactory = searchViewModelFactoryProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
  }
}
