/*
 * Fills the two factory fields of a SplashFragment from providers given at construction, reading
 * each provider once per injectMembers call.
 */
package com.norretec.mythings.features.splash.fragment;

import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;
import com.norretec.mythings.features.additem.viewmodel.factory.PhotoModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

  private final Provider<PhotoModelFactory> photoModelFactoryProvider;

  public SplashFragment_MembersInjector(
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider,
      Provider<PhotoModelFactory> photoModelFactoryProvider) {
    // These asserts act only when assertions are enabled; otherwise a null provider is kept and
    // fails with a NullPointerException once injectMembers calls get() on it.
    assert nodeViewModelFactoryProvider != null;
    this.nodeViewModelFactoryProvider = nodeViewModelFactoryProvider;
    assert photoModelFactoryProvider != null;
    this.photoModelFactoryProvider = photoModelFactoryProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider,
      Provider<PhotoModelFactory> photoModelFactoryProvider) {
    return new SplashFragment_MembersInjector(
        nodeViewModelFactoryProvider, photoModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // A null fragment is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The node factory is resolved before the photo factory, so a provider that throws here leaves
    // photoModelFactory unset.
    instance.nodeViewModelFactory = nodeViewModelFactoryProvider.get();
    instance.photoModelFactory = photoModelFactoryProvider.get();
  }
}
