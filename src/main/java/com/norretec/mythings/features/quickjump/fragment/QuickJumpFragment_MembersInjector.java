/*
 * Fills the fragment's nodeViewModelFactory field from a Provider, which is why that field is
 * package-visible rather than private.
 */
package com.norretec.mythings.features.quickjump.fragment;

import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickJumpFragment_MembersInjector
    implements MembersInjector<QuickJumpFragment> {
  private final Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

  public QuickJumpFragment_MembersInjector(
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get().
    assert nodeViewModelFactoryProvider != null;
    this.nodeViewModelFactoryProvider = nodeViewModelFactoryProvider;
  }

  public static MembersInjector<QuickJumpFragment> create(
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider) {
    return new QuickJumpFragment_MembersInjector(nodeViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuickJumpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider decides whether instances are shared.
    instance.nodeViewModelFactory = nodeViewModelFactoryProvider.get();
  }
}
