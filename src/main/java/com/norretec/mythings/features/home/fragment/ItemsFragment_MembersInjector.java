/*
 * Fills the two injected fields of an ItemsFragment from Dagger providers. create or the
 * constructor stores one provider per field, and injectMembers later calls get on each provider
 * and assigns the results. Each injection asks the providers afresh, so whether fragments share an
 * instance depends on how those providers are scoped.
 */
package com.norretec.mythings.features.home.fragment;

import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemsFragment_MembersInjector implements MembersInjector<ItemsFragment> {
  private final Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  public ItemsFragment_MembersInjector(Provider<NodeViewModelFactory> nodeViewModelFactoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails only when injectMembers calls get on it.
    assert nodeViewModelFactoryProvider != null;
    this.nodeViewModelFactoryProvider = nodeViewModelFactoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }
  public static MembersInjector<ItemsFragment> create(Provider<NodeViewModelFactory> nodeViewModelFactoryProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
      return new ItemsFragment_MembersInjector(nodeViewModelFactoryProvider, preferenceUtilsProvider);
    }
  @Override
  public void injectMembers(ItemsFragment instance) {
    // Rejects a null fragment up front with an explicit message, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.nodeViewModelFactory = nodeViewModelFactoryProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
