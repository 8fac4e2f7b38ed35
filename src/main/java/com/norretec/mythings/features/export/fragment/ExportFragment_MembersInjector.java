/*
 * Puts a NodeViewModelFactory into ExportFragment's injected field. Both create and the
 * constructor only store the Provider, and injectMembers asks it for a value on each call.
 */
package com.norretec.mythings.features.export.fragment;

import com.norretec.mythings.features.additem.viewmodel.factory.NodeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportFragment_MembersInjector implements MembersInjector<ExportFragment> {
  private final Provider<NodeViewModelFactory> nodeViewModelFactoryProvider;

  public ExportFragment_MembersInjector(Provider<NodeViewModelFactory> nodeViewModelFactoryProvider) {
    assert nodeViewModelFactoryProvider != null;
    this.nodeViewModelFactoryProvider = nodeViewModelFactoryProvider;
  }

  public static MembersInjector<ExportFragment> create(
      Provider<NodeViewModelFactory> nodeViewModelFactoryProvider) {
    return new ExportFragment_MembersInjector(nodeViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExportFragment instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.nodeViewModelFactory = nodeViewModelFactoryProvider.get();
  }
}
