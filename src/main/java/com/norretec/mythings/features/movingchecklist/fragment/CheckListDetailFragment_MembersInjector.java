/*
 * Fills the two injected fields of CheckListDetailFragment from Dagger providers. create and the
 * constructor only store the providers; nothing is fetched until injectMembers, which calls each
 * provider's get once per call and writes the results into the fragment's package-visible fields.
 */
package com.norretec.mythings.features.movingchecklist.fragment;

import com.norretec.mythings.features.movingchecklist.viewmodel.factory.CheckListModelFactory;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckListDetailFragment_MembersInjector implements MembersInjector<CheckListDetailFragment> {
  private final Provider<CheckListModelFactory> checkListModelFactoryProvider;

  private final Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider;

  public CheckListDetailFragment_MembersInjector(
      Provider<CheckListModelFactory> checkListModelFactoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {  
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored unchecked.
    assert checkListModelFactoryProvider != null;
    this.checkListModelFactoryProvider = checkListModelFactoryProvider;
    assert firebaseAnalyticsEventHandlerProvider != null;
    this.firebaseAnalyticsEventHandlerProvider = firebaseAnalyticsEventHandlerProvider;
  }

  public static MembersInjector<CheckListDetailFragment> create(
      Provider<CheckListModelFactory> checkListModelFactoryProvider,
      Provider<FirebaseAnalyticsEventHandler> firebaseAnalyticsEventHandlerProvider) {
    return new CheckListDetailFragment_MembersInjector(
        checkListModelFactoryProvider, firebaseAnalyticsEventHandlerProvider);
  }

  @Override
  public void injectMembers(CheckListDetailFragment instance) {
    // A null fragment is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.checkListModelFactory = checkListModelFactoryProvider.get();
    instance.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandlerProvider.get();
  }
}
